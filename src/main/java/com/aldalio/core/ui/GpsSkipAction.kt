/*
 * Callable that routes a GPS skip tap to skipTestClicked.
 */
package com.aldalio.core.ui

class GpsSkipAction(private val activity: TestingActivity) : () -> Unit {
    override fun invoke() {
        activity.skipTestClicked()
    }
}
