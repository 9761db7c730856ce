/*
 * Reads the SIM state from the telephony service, stores whether it is ready as the SIM-card check
 * status, and returns the same value.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.aldalio.android.storage.SharedPreferencesProvider;

public class SimCard {
    public static boolean checking(Activity activity) {
        TelephonyManager manager = (TelephonyManager)activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        boolean simIsReady = false;

        int simCardStatus = manager.getSimState();
        // Only SIM_STATE_READY passes; absent, locked, unknown or any other state stores and
        // returns false.
        if (simCardStatus == TelephonyManager.SIM_STATE_READY) {
            simIsReady = true;
        }

        SharedPreferencesProvider.getInstance().set_pref_status_sim_card(activity, simIsReady);

        return simIsReady;
    }
}
