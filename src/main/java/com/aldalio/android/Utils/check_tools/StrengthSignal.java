/*
 * Reports on the device's cellular and active network connections. checking asks
 * ConnectivityManager for the mobile network's state, saves the connected or not-connected result
 * in shared preferences and returns the same value. isConnectedFast reads the active network and
 * passes its type and subtype to checkSignal. checkSignal maps mobile subtypes to fixed
 * descriptive strings. All three methods are static and keep no state of their own.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.aldalio.android.Utils.Utils;
import com.aldalio.android.storage.SharedPreferencesProvider;

public class StrengthSignal {
    /**
     * Subtype codes used as extra case labels in checkSignal; each must differ from every
     * TelephonyManager constant already listed in that switch, or it stops compiling with a
     * duplicate label.
     */
    public static final int NETWORK_TYPE_EVDO_B = 12;
    public static final int NETWORK_TYPE_IDEN = 11;
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_HSPAP = 15;

    public static boolean checking(Activity activity){
        boolean signalStatus = false;
        ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the mobile network is queried, so a device on Wi-Fi with mobile data off still
        // yields false.
        NetworkInfo networkStats = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        Utils.threadSleep(1000);
        // Devices without a mobile radio report no mobile network info
        if(networkStats != null && networkStats.isConnected()) {
            signalStatus = true;
            // The stored preference always mirrors the returned value, so later readers of the
            // saved status see this check's outcome.
            SharedPreferencesProvider.getInstance().set_pref_status_signal(activity, true);
        }else{
            SharedPreferencesProvider.getInstance().set_pref_status_signal(activity, false);
        }

        return signalStatus;
    }
    /**
     * Returns "No NetWork Access" when there is no active network or it is not connected;
     * otherwise the text comes from checkSignal, e.g. an active mobile LTE link gives "NETWORK
     * TYPE LTE (4G) Speed: 10+ Mbps".
     */
    public static String isConnectedFast(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                return checkSignal(info.getType(), info.getSubtype());
            }
        }
        return "No NetWork Access";
    }

    /**
     * connectionType is a ConnectivityManager type and type is the network subtype; any non-mobile
     * connection, such as Wi-Fi, or a mobile subtype without a case falls through to the empty
     * string.
     */
    public static String checkSignal(int connectionType, int type){
        String networkInfo = "";

        if (connectionType == ConnectivityManager.TYPE_MOBILE) {
            switch (type) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "NETWORK TYPE 1xRTT";
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "NETWORK TYPE CDMA (3G) Speed: 2 Mbps";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "NETWORK TYPE EDGE (2.75G) Speed: 100-120 Kbps";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "NETWORK TYPE EVDO_0";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "NETWORK TYPE EVDO_A";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "NETWORK TYPE GPRS (2.5G) Speed: 40-50 Kbps";
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "NETWORK TYPE HSDPA (4G) Speed: 2-14 Mbps";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "NETWORK TYPE HSPA (4G) Speed: 0.7-1.7 Mbps";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "NETWORK TYPE HSUPA (3G) Speed: 1-23 Mbps";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "NETWORK TYPE UMTS (3G) Speed: 0.4-7 Mbps";
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return "NETWORK TYPE UNKNOWN";
                case NETWORK_TYPE_EHRPD:
                    return "NETWORK TYPE EHRPD";
                case NETWORK_TYPE_EVDO_B:
                    return "NETWORK_TYPE_EVDO_B";
                case NETWORK_TYPE_HSPAP:
                    return "NETWORK TYPE HSPA+ (4G) Speed: 10-20 Mbps";
                case NETWORK_TYPE_IDEN:
                    return "NETWORK TYPE IDEN";
                case NETWORK_TYPE_LTE:
                    return "NETWORK TYPE LTE (4G) Speed: 10+ Mbps";
            }
        }
        return networkInfo;
    }
}
