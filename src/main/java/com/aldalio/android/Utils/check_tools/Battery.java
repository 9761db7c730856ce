/*
 * Watches battery-change broadcasts and turns each one into a battery check result. checking
 * registers one receiver held in a shared static field, and disableReceiver unregisters whatever
 * that field holds, so checking must run first, and a second checking call replaces the reference
 * to the earlier receiver. On each broadcast the receiver stores temperature, voltage, technology
 * and status text in shared preferences. It then posts a pass or fail event for the root step to
 * the listener chosen by the biometric preference.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.CheckSoftwareActivity;
import com.aldalio.android.ui.CheckSoftwareBActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class Battery {

    static CheckBattreReciever mCheckBattreReciever ;

    public static void checking(Activity activity){
        mCheckBattreReciever = new CheckBattreReciever();
        IntentFilter intentFilterCharge = new IntentFilter();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering usually delivers the
        // current battery state at once rather than waiting for the next change.
        intentFilterCharge.addAction(Intent.ACTION_BATTERY_CHANGED);
        activity.registerReceiver(mCheckBattreReciever, intentFilterCharge);
    }

    public static void disableReceiver(Activity activity){
        activity.unregisterReceiver(mCheckBattreReciever);
    }

    public static class CheckBattreReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                // The extra is read as millivolts; for example 4213 becomes 4.213, and the
                // one-decimal pattern formats it as "4.2".
                float volt = (float) (voltage * 0.001);
                DecimalFormat df = new DecimalFormat("#.#");
                String voltFinal = df.format(volt);

                int mTemp = intent.getIntExtra("temperature", 0);
                // The extra is in tenths of a degree; for example 305 gives 30.5.
                float mTemperature = (float) mTemp / 10;

                String mTech = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                SharedPreferencesProvider.getInstance().set_pref_text_kondisi_baterai_temperature(context, mTemperature+" Degree Celsiues");
                SharedPreferencesProvider.getInstance().set_pref_text_kondisi_baterai_voltage(context, voltFinal+" Volt");
                SharedPreferencesProvider.getInstance().set_pref_text_kondisi_baterai_technology(context, ""+mTech);
            }catch (Exception e){
                SharedPreferencesProvider.getInstance().set_pref_status_kondisi_baterai(context, false);
                if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(context)) {
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_ROOT, false));
                } else {
                    EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_ROOT, false));
                }
                return;
            }

            // A missing status extra falls back to -1. Only values above BATTERY_STATUS_UNKNOWN
            // count as normal, so charging, discharging, not charging and full all pass, while
            // unknown or missing fail.
            int status = intent.getIntExtra("status", -1);
            if (status > BatteryManager.BATTERY_STATUS_UNKNOWN) {
                Log.e("ini", "onReceive: batery Ok");
                SharedPreferencesProvider.getInstance().set_pref_text_kondisi_baterai_status(context, "Normal");
                SharedPreferencesProvider.getInstance().set_pref_status_kondisi_baterai(context, true);

                // The biometric preference picks which check screen's listener receives the event;
                // both paths report the same root step and result.
                if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(context)) {
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_ROOT, true));
                } else {
                    EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_ROOT, true));
                }

            } else {
                Log.e("ini", "onReceive: batery error");
                SharedPreferencesProvider.getInstance().set_pref_text_kondisi_baterai_status(context, "Tidak Normal");
                SharedPreferencesProvider.getInstance().set_pref_status_kondisi_baterai(context, false);

                if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(context)) {
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_ROOT, false));
                } else {
                    EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_ROOT, false));
                }
            }
        }
    }
}
