/*
 * Maps each permission the app requests to its Android manifest permission string, a title and a
 * description value from Constants, and a request code.
 */
package com.aldalio.core.utils

import android.Manifest

enum class Permissions(val permissionCode: String, val permissionTitle: Int, val permissionDesc: Int, val requestCode: Int) {
    CAMERA(Manifest.permission.CAMERA, Constants.CAMERA_PERMISSION_TITLE, Constants.CAMERA_PERMISSION_DESC, 1001),
    PHONE_STATE(Manifest.permission.READ_PHONE_STATE, Constants.PHONE_PERMISSION_TITLE, Constants.PHONE_PERMISSION_DESC, 1002),
    /**
     * Request codes do not follow declaration order, but each of the seven entries has its own
     * code from 1001 to 1007, so no two codes collide.
     */
    STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, Constants.STORAGE_PERMISSION_TITLE, Constants.STORAGE_PERMISSION_DESC, 1005),
    MICROPHONE(Manifest.permission.RECORD_AUDIO, Constants.MICROPHONE_PERMISSION_TITLE, Constants.MICROPHONE_PERMISSION_DESC, 1003),
    LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, Constants.LOCATION_PERMISSION_TITLE, Constants.LOCATION_PERMISSION_DESC, 1004),
    BLUETOOTH(Manifest.permission.BLUETOOTH, Constants.BLUETOOTH_PERMISSION_TITLE, Constants.BLUETOOTH_PERMISSION_DESC, 1006),
    /**
     * Shares its title and description with BLUETOOTH but keeps its own request code.
     */
    BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT, Constants.BLUETOOTH_PERMISSION_TITLE, Constants.BLUETOOTH_PERMISSION_DESC, 1007)
}
