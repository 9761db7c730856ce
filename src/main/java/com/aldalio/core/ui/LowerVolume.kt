/*
 * Turns a volume-down key press into an activity action update plus a one-step drop in music
 * volume, with the system volume UI shown.
 */
package com.aldalio.core.ui

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent

suspend fun handleVolumeDownKey(keyCode: Int, activity: TestingActivity) {
    // Any other key code returns without touching action or the volume.
    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
        activity.action = "FINISH_VOL"
        val audioManager = activity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
    }
}
