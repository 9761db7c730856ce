/*
 * Callable that hands a Bluetooth skip to the activity's skipTestClicked.
 */
package com.aldalio.core.ui

class BluetoothSkipAction(private val activity: TestingActivity) : () -> Unit {
    override fun invoke() {
        activity.skipTestClicked()
    }
}
