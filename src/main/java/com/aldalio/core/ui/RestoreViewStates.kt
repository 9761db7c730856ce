/*
 * Reapplies saved check statuses to the activity's result views. For each index, it reads a
 * ViewData tag from activity.listRest and finds the check whose string resource equals that tag.
 * It then passes the matching value from activity.pref to that view's state(). Once every entry is
 * handled, pending checks resume through activity.check().
 */
package com.aldalio.core.ui

import com.aldalio.core.tools.ViewData
import com.aldalio.core.utils.Constants

/**
 * Only the size of listRestore is used, and its elements are never read here. With 3 entries, the
 * loop visits listRest indices 0, 1 and 2, so listRest must hold at least that many items or the
 * index access throws.
 */
suspend fun restoreItems(listRestore: ArrayList<ViewData>, activity: TestingActivity) {
    val size = listRestore.size
    for (i in 0 until size) {
        // Each element is cast to ViewData, so an element of a different type throws
        // ClassCastException rather than being skipped.
        val tag = (activity.listRest[i] as ViewData).tag
        // Tags are compared with string resources resolved at run time. The first equal branch
        // wins, and a repeated tag simply reapplies the same state.
        if (tag == activity.getString(Constants.CPU)) {
            // The safe calls skip any view that is still null, leaving its state unset.
            activity.cpu?.state(activity.pref.cpuStatus)
        } else if (tag == activity.getString(Constants.HDD)) {
            activity.hdd?.state(activity.pref.storageStatus)
        } else if (tag == activity.getString(Constants.BAT)) {
            activity.bat?.state(activity.pref.batteryStatus)
        } else if (tag == activity.getString(Constants.ROOT)) {
            activity.rootCheck?.state(activity.pref.hasRoot)
        } else if (tag == activity.getString(Constants.BIOMETRIC)) {
            activity.biometric?.state(activity.pref.biometric)
        } else if (tag == activity.getString(Constants.POWER)) {
            activity.power?.state(activity.pref.powerButton)
        } else if (tag == activity.getString(Constants.BACK)) {
            activity.back?.state(activity.pref.backButton)
        } else if (tag == activity.getString(Constants.CAMERA)) {
            activity.camera?.state(activity.pref.camera)
        } else if (tag == activity.getString(Constants.VOL)) {
            activity.vol?.state(activity.pref.volumeButton)
        } else if (tag == activity.getString(Constants.TOUCH)) {
            activity.touch?.state(activity.pref.touchScreen)
        } else if (tag == activity.getString(Constants.FIRST_LCD)) {
            activity.priLcd?.state(activity.pref.touchScreen)
        } else if (tag == activity.getString(Constants.SEC_LCD)) {
            activity.secLcd?.state(activity.pref.secondTouchScreen)
        } else if (tag == activity.getString(Constants.SPEN)) {
            activity.spen?.state(activity.pref.spenAllCheck)
        } else if (tag == activity.getString(Constants.SIMCARD)) {
            activity.sim?.state(activity.pref.simCard)
        } else if (tag == activity.getString(Constants.SPEAKER)) {
            activity.speaker?.state(activity.pref.speaker)
        } else if (tag == activity.getString(Constants.BLUETOOTH)) {
            activity.bluetooth?.state(activity.pref.bluetooth)
        } else if (tag == activity.getString(Constants.FLASHLIGHT)) {
            activity.flashlight?.state(activity.pref.flashlight)
        } else if (tag == activity.getString(Constants.PROXIMITY)) {
            activity.proximity?.state(activity.pref.proximityStatus)
        } else if (tag == activity.getString(Constants.GYROACCEL)) {
            activity.gyroAccel?.state(activity.pref.gyroAccelStatus)
        } else if (tag == activity.getString(Constants.NFC)) {
            activity.nfc?.state(activity.pref.nfcStatus)
        } else if (tag == activity.getString(Constants.VIBRATE)) {
            activity.vibrate?.state(activity.pref.vibrate)
        } else if (tag == activity.getString(Constants.MICROPHONE)) {
            activity.microphone?.state(activity.pref.microphone)
        } else if (tag == activity.getString(Constants.WIFI)) {
            activity.wifi?.state(activity.pref.wifi)
        } else if (tag == activity.getString(Constants.CHARGING)) {
            activity.charging?.state(activity.pref.charging)
        } else if (tag == activity.getString(Constants.GPS_SENSORS)) {
            // A tag equal to none of these resources changes no view.
            activity.gps?.state(activity.pref.gpsStatus)
        }
    }

    // check() runs only after every view state is restored, and only when listPending has entries.
    if (activity.listPending.isNotEmpty()) {
        activity.check()
    }
}
