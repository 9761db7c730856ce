/*
 * Enumerates the dialog kinds, one for each button, screen or component under test.
 */
package com.aldalio.core.utils

enum class TypeDialog {
    BACK, VOLUME_UP, VOLUME_DOWN, POWER, CAMERA, PRI_SCREEN, SEC_SCREEN, SIM_CARD, BLUETOOTH, VIBRATE, FOLD, NFC, MICROPHONE, WIFI, CHARGING, STYLUS_PEN
}
