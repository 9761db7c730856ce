/*
 * Activity extensions that report Wi-Fi state and send the user to Wi-Fi controls. Each one picks
 * a newer or older platform API by SDK level.
 */
package com.aldalio.core.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

@Suppress("DEPRECATION")
fun Activity.isWifiConnected(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // On M and later, a missing active network or missing capabilities counts as not
        // connected. An active network without the Wi-Fi transport, such as cellular, also returns
        // false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    } else {
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
    }
}

fun Activity.isWifiEnabled(): Boolean {
    val wemImpl = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wemImpl.isWifiEnabled
}

fun Activity.enableWifi() {
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        // From Q onward this opens a settings panel instead of switching the radio on, so the
        // function returns before Wi-Fi is actually enabled.
        startActivity(Intent(android.provider.Settings.Panel.ACTION_WIFI))
    } else {
        wifiManager.isWifiEnabled = true
    }
}

fun Activity.showWifiList() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
    } else {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
