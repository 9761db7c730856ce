package com.aldalio.core.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.aldalio.core.data.local.LocalProperties

/**
 * True when the SIM is ready; the result is also stored in pref.simCard.
 */
fun isSimCardInserted(pref: LocalProperties, context: Context): Boolean {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val inserted = telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    pref.simCard = inserted
    return inserted
}

/**
 * True when a cellular data network is up, even while Wi-Fi is the active network.
 */
@Suppress("DEPRECATION")
fun isConnectedToNetwork(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.allNetworks.any {
        connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }
}
