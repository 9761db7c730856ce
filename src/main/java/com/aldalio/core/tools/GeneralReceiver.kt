/*
 * Turns system broadcasts into EventBus posts of BroadcastData and stores battery details in
 * LocalProperties. Every call first checks the Wi-Fi state extra, then branches on the action.
 * Screen on and off set the power-button flag, battery changes write temperature, voltage,
 * technology and health, and connectivity changes query ConnectivityManager for Wi-Fi. Subscribers
 * receive only a numeric code and a boolean.
 */
package com.aldalio.core.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.util.Log
import com.aldalio.core.data.local.LocalProperties
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus

class GeneralReceiver : BroadcastReceiver() {
    lateinit var pref : LocalProperties
    override fun onReceive(context: Context, intent: Intent) {
        // Assigned before anything else so every branch below can use the lateinit field.
        pref = LocalProperties(context)

        // Read for every intent whatever its action; an intent without this extra falls back to
        // UNKNOWN and posts nothing here, and a disabled state posts nothing either.
        val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            EventBus.getDefault().post(BroadcastData(26,true)) // wifi
        }

        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> {
                pref.powerButton = false
                EventBus.getDefault().post(BroadcastData(7,false)) // alasan layar mati
            }

            Intent.ACTION_BATTERY_CHANGED -> {
                try{
                    val rawVolt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,0)
                    // EXTRA_VOLTAGE is in millivolts, so 4123 becomes 4.123, which the "#.#"
                    // pattern formats as 4.1.
                    val finalVolt = (rawVolt * 0.001).toFloat()
                    val voltFormat = DecimalFormat("#.#")
                    val voltOk = voltFormat.format(finalVolt)

                    // The extra is in tenths of a degree, so 315 gives 31.5, and a missing extra
                    // gives 0.0.
                    val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0).toFloat() / 10
                    val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

                    pref.batteryTemp = "$temperature degree celsius"
                    pref.batteryVolt = "$voltOk Volt"
                    pref.batteryTech = technology
                }catch (e :Exception){
                    // The status check below still runs after this block, so a second code 2 event
                    // follows this one.
                    pref.batteryStatus = false
                    EventBus.getDefault().post(BroadcastData(2,false)) // battery
                }


                val batteryStatus: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

                // A missing extra (-1) and BATTERY_STATUS_UNKNOWN (1) both take the error path;
                // charging, discharging, not charging and full (2 to 5) take the OK path.
                if (batteryStatus <= 1) {
                   /// battery error
                    Log.i("TAGG", "onReceive: batery error")
                    pref.batteryHealth = "Tidak Normal"
                    pref.batteryStatus = false
                    EventBus.getDefault().post(BroadcastData(2,false)) // battery
                } else {
                   /// battery ok
                    Log.i("TAGG", "onReceive: batery Ok")
                    pref.batteryHealth = "Normal"
                    pref.batteryStatus = true
                    EventBus.getDefault().post(BroadcastData(2,true)) // battery
                }



            }

            Intent.ACTION_SCREEN_OFF -> {
                pref.powerButton = true
                EventBus.getDefault().post(BroadcastData(7,true)) // alasan layar mati
            }
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // A null NetworkInfo counts as not connected.
                val isWifiConn = networkInfo != null && networkInfo.isConnected
                EventBus.getDefault().post(BroadcastData(26,isWifiConn)) // wifi
            }



        }
    }
}
