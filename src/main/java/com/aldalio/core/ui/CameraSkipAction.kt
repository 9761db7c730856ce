/*
 * Callable that forwards a camera skip tap to skipTestClicked.
 */
package com.aldalio.core.ui

class CameraSkipAction(private val activity: TestingActivity) : () -> Unit {
    override fun invoke() {
        activity.skipTestClicked()
    }
}
