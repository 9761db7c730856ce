/*
 * On a back key press, posts BroadcastData(5, true) to the default EventBus; other key codes do
 * nothing.
 */
package com.aldalio.core.ui

import android.view.KeyEvent

import com.aldalio.core.tools.BroadcastData

import org.greenrobot.eventbus.EventBus

suspend fun handleBackKey(keyCode: Int) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        EventBus.getDefault().post(BroadcastData(5, true))
    }
}
