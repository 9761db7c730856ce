/*
 * Opens a non-cancelable "Checking Volume" dialog built from the custom_volume layout and keeps it
 * in the static dialog field, where it stays reachable after checking returns.
 */
package com.aldalio.android.Utils.check_tools;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.aldalio.android.R;

public class Volume {

    static Dialog dialog;

    public static void checking(final Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_volume);
        dialog.setTitle("Checking Volume");
        dialog.setCancelable(false);
        dialog.show();
        final ImageView ivVolume = dialog.findViewById(R.id.ivVolume);

    }
}
