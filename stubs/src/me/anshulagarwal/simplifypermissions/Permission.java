// Stand-in for the simplifypermissions library (not served): asks Android for runtime permissions.
package me.anshulagarwal.simplifypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permission {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);

        void onPermissionAccessRemoved(int requestCode);
    }

    private final PermissionBuilder builder;

    private Permission(PermissionBuilder builder) {
        this.builder = builder;
    }

    /** Asks for what is not granted yet; when all are granted the callback hears so at once. */
    public void request(Activity activity) {
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, builder.permissions, builder.requestCode);
                return;
            }
        }
        builder.callback.onPermissionGranted(builder.requestCode);
    }

    /** A refusal shows the rationale dialog (asks again) or, once Android stops asking, the settings dialog. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != builder.requestCode) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                if (rationale && builder.rationaleTitle != null) {
                    new AlertDialog.Builder(activity).setTitle(builder.rationaleTitle).setMessage(builder.rationaleMessage)
                            .setPositiveButton("OK", (d, w) -> request(activity))
                            .setNegativeButton("Cancel", (d, w) -> builder.callback.onPermissionDenied(requestCode)).show();
                } else if (!rationale && builder.settingTitle != null) {
                    new AlertDialog.Builder(activity).setTitle(builder.settingTitle).setMessage(builder.settingMessage)
                            .setPositiveButton("Settings", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null))))
                            .setNegativeButton("Cancel", null).show();
                    builder.callback.onPermissionDenied(requestCode);
                } else {
                    builder.callback.onPermissionDenied(requestCode);
                }
                return;
            }
        }
        builder.callback.onPermissionGranted(requestCode);
    }

    public static class PermissionBuilder {
        private final String[] permissions;
        private final int requestCode;
        private final PermissionCallback callback;
        private String rationaleTitle, rationaleMessage, settingTitle, settingMessage;

        public PermissionBuilder(String[] permissions, int requestCode, PermissionCallback callback) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        public PermissionBuilder enableDefaultRationalDialog(String title, String message) {
            rationaleTitle = title;
            rationaleMessage = message;
            return this;
        }

        public PermissionBuilder enableDefaultSettingDialog(String title, String message) {
            settingTitle = title;
            settingMessage = message;
            return this;
        }

        public Permission build() {
            return new Permission(this);
        }
    }
}
