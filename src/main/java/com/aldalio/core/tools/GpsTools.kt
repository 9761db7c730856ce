/*
 * Wraps Google Play services location APIs in callback helpers. One helper asks the settings
 * client whether high-accuracy location is enabled, and the other tries to obtain a device
 * location. Neither passes a location to its caller; both report only the outcome through the
 * supplied lambdas. The private builders at the end supply the request used by the settings check.
 */
package com.aldalio.core.tools

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.aldalio.core.ui.TestingActivity

fun TestingActivity.checkGPSIsEnabled(onEnabled : () -> Unit, onError : () -> Unit, onDisabled : (Exception) -> Unit) {
    val settingsClient = LocationServices.getSettingsClient(this)
    val task = settingsClient.checkLocationSettings(getLocationSettingRequest())
    // Success means the current device settings satisfy the high-accuracy request built below.
    task.addOnSuccessListener {
        onEnabled()
    }
    task.addOnFailureListener { exception ->
        when ((exception as ApiException).statusCode) {
            // The exception carries the resolution, so onDisabled can start it; if that throws
            // SendIntentException, onError runs instead. Status codes other than these two invoke
            // no callback.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    onDisabled(exception)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Log.e("checkGPSIsEnabled", "Error RESOLUTION_REQUIRED")
                    onError()
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Log.e("checkGPSIsEnabled", "Error")
                onError()
            }
        }
    }
}

fun Activity.getLastLocation(
    onSuccess: () -> Unit,
    onError: () -> Unit,
) {
    val fusedLocation = LocationServices.getFusedLocationProviderClient(this)
    try {
        // The cached location is tried first, and a null result falls back to a fresh
        // high-accuracy fix. That request's CancellationTokenSource is not kept, so the request
        // cannot be cancelled from here.
        fusedLocation.lastLocation
            .addOnSuccessListener {
                if (it != null) {
                    onSuccess()
                } else {
                    fusedLocation.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        CancellationTokenSource().token,
                    ).addOnSuccessListener { location ->
                        if (location == null) {
                            onError()
                        } else {
                            onSuccess()
                        }
                    }.addOnFailureListener { e ->
                        Log.e("getLastLocation", "getLastLocation: Error")
                        onError()
                    }
                }
            }.addOnFailureListener {
                Log.e("getLastLocation", "getLastLocation addOnFailureListener")
                onError()
            }
    }catch (e:Exception){
        // onError runs here, e.g. on a SecurityException when location permission is missing.
        Log.e("getLastLocation", "getLastLocation: Exception")
        onError()
    }

}

private fun getLocationRequest(): LocationRequest {
    return LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // This request is only handed to the settings check below; this code does not use it to
        // receive updates.
        interval = 3000
        fastestInterval = 6000
        smallestDisplacement = 10F
    }
}

private fun getLocationSettingRequest(): LocationSettingsRequest {
    return LocationSettingsRequest.Builder().apply {
        addLocationRequest(getLocationRequest())
        // Asks Play services to always show the settings dialog when a resolution is needed.
        setAlwaysShow(true)
    }.build()
}
