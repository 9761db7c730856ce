/*
 * Treats the screen turning off as the power-button check. checking registers one receiver for
 * ACTION_SCREEN_OFF in a static field that disableReceiver later unregisters, so checking must
 * come first. When the broadcast arrives, the receiver records the power-button status in shared
 * preferences. It then posts a camera-step event to the check screen chosen by the biometric
 * preference and to the re-check screen.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.biometric.BiometricManager;

import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.CheckSoftwareActivity;
import com.aldalio.android.ui.CheckSoftwareBActivity;
import com.aldalio.android.ui.ReCheckSoftwareActivity;

import org.greenrobot.eventbus.EventBus;

public class OnOff {

    static ScreenReciever mScreenReciever ;

    public static void checking(Activity activity){
        mScreenReciever = new ScreenReciever();
        IntentFilter intentFilterOnOff = new IntentFilter();
        // Only the screen-off action is in the filter, so the receiver is called whenever the
        // display turns off, whether by a key press or a timeout.
        intentFilterOnOff.addAction(Intent.ACTION_SCREEN_OFF);
        activity.registerReceiver(mScreenReciever, intentFilterOnOff);
    }

    public static void disableReceiver(Activity activity){
        activity.unregisterReceiver(mScreenReciever);
    }

    public static class ScreenReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context mContext, Intent intent) {
            BiometricManager.from(mContext);

            // Any action other than screen-off records a fail and posts false events to the same
            // listeners.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_mati(mContext, true);

                // Step ids differ by flow.
                if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mContext)) {
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_CAMERA, true));
                } else {
                    EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_CAMERA, true));
                }
                // This event goes out in addition to the one chosen above, so a check screen and
                // the re-check screen are both notified.
                EventBus.getDefault().post(new ReCheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_CAMERA, true));

            } else {
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_mati(mContext, false);

                if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mContext)) {
                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_CAMERA, false));
                } else {
                    EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_CAMERA, false));
                }
                EventBus.getDefault().post(new ReCheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_CAMERA, false));
            }
        }
    }
}
