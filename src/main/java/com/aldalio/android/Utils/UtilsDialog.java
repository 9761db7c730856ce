/*
 * Builds the app's progress, message, confirmation and warning dialogs for a given activity. Every
 * button gets a null listener, so a tap only dismisses the dialog and runs nothing else.
 */
package com.aldalio.android.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * The app's dialogs. Each is returned unshown: callers call show() themselves.
 */
public class UtilsDialog {

    /**
     * A non-null dialog passed in comes back untouched, so a screen can keep one instance in a
     * field and pass it back each time; only a newly built one gets the message and the
     * non-cancelable setting.
     */
    public static ProgressDialog showLoading(Activity activity, ProgressDialog progressDialog) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    /**
     * Does nothing for null or for a dialog that is not showing, so any path can call it after a
     * request ends.
     */
    public static void dismissLoading(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static AlertDialog showBasicDialog(Activity activity, String buttonLabel, String message) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonLabel, null)
                .create();
    }

    /**
     * Takes the negative label before the positive one; back does not close it, since it is not
     * cancelable.
     */
    public static AlertDialog showBasicDialogKonfirmation(Activity activity, String message, String negativeLabel, String positiveLabel) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeLabel, null)
                .setPositiveButton(positiveLabel, null)
                .create();
    }

    /**
     * Unlike the other alert dialogs, this one stays cancelable, so back closes it; it has a fixed
     * title and the system alert icon.
     */
    public static AlertDialog showWarningDialog(Activity activity, String buttonLabel, String message) {
        return new AlertDialog.Builder(activity)
                .setTitle("Peringatan")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .setPositiveButton(buttonLabel, null)
                .create();
    }
}
