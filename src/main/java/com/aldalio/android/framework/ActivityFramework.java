package com.aldalio.android.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import me.anshulagarwal.simplifypermissions.Permission;

/**
 * Base of the app's screens: mActivity is this activity, taps closer than one second apart are
 * turned away, and runtime permissions go through the Permission handed to requestAppPermissions.
 */
public class ActivityFramework extends FragmentActivity {

    protected Activity mActivity;
    private long mLastClickTime = 0;
    private Permission mPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * Returns true within 1000 ms of the last accepted call; an accepted call restarts the window.
     */
    public boolean preventingDoubleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Keeps the view from taking another tap for one second.
     */
    public void preventMultiClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    public void requestAppPermissions(Permission permission) {
        mPermission = permission;
        permission.request(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermission != null) {
            mPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
