/*
 * Holds the drawable resource ids for the device test icons in one object, so callers pick an icon
 * by property name instead of going to R directly.
 */
package com.aldalio.core.utils

import com.aldalio.resources.R

object ResConstants {
    /**
     * These are plain vals rather than const because R ids from a library module are not
     * compile-time constants; they are read when the object is first accessed.
     */
    val TIO_CPU_RES = R.drawable.test_cpu
    val TIO_HDD_RES = R.drawable.test_hdd
    val TIO_BAT_RES = R.drawable.test_bat
    val TIO_ROOT_RES = R.drawable.test_root
    val TIO_BIOMETRIC_RES = R.drawable.test_fingerprint
    val TIO_VOL_RES = R.drawable.test_vol
    val TIO_BACK_RES = R.drawable.test_back
    val TIO_POWER_RES = R.drawable.test_power
    val TIO_CAMERA_RES = R.drawable.test_camera
    val TIO_TOUCH_RES = R.drawable.test_touch
    val TIO_FIRST_LCD_RES = R.drawable.test_first_lcd
    val TIO_FOLD_RES = R.drawable.test_fold
    val TIO_SPEN_RES = R.drawable.test_spen
    val TIO_SIM_RES = R.drawable.test_sim
    val TIO_VIBRATE_RES = R.drawable.test_vibrate
    val TIO_SPEAKER_RES = R.drawable.test_speaker
    val TIO_BLUETOOTH_RES = R.drawable.test_bluetooth
    val TIO_FLASHLIGHT_RES = R.drawable.test_flash
    val TIO_PROXIMITY_RES = R.drawable.test_proximity
    val TIO_GYROACCEL_RES = R.drawable.test_gyro_accel
    /**
     * Reuses the proximity drawable, so the accelerometer and proximity entries show the same
     * image.
     */
    val TIO_ACCELEROMETER_RES = R.drawable.test_proximity
    val TIO_NFC_RES = R.drawable.test_nfc

    val TIO_MACRO_RES = R.drawable.test_camera          // can be use same camera icon
    val TIO_TELE_RES = R.drawable.test_camera           // can be use same camera icon
    val TIO_MICROPHONE_RES = R.drawable.test_mic
    val TIO_WIFI_RES = R.drawable.test_wifi
    val TIO_CHARGING_RES = R.drawable.test_charging
    val TIO_GPS_RES = R.drawable.test_gps
}
