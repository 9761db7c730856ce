/*
 * After a one-second pause on the main thread, this marks the GPS check as passed. It stops the
 * progress indicator, shows the passed state, hides the dialog and continues the checking
 * sequence. It then stores the status, appends a result row and clears the in-progress flag.
 */
package com.aldalio.core.ui

import com.aldalio.core.tools.CheckResult
import com.aldalio.core.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GpsCheckStart(private val activity: TestingActivity) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            // Does nothing if the activity finished or was destroyed during the delay.
            if (activity.isFinishing || activity.isDestroyed) return@launch
            activity.gps?.isProgress(false)
            activity.gps?.state(true)
            activity.hideDialog()
            activity.check()
            activity.pref.gpsStatus = true
            activity.listData.add(CheckResult(activity.getString(Constants.GPS_SENSORS), activity.pref.gpsStatus))
            activity.isOnCheck = false
        }
    }
}
