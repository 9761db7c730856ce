package com.aldalio.android.ui;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.core.ui.tools.CameraPreview;

import org.greenrobot.eventbus.EventBus;

/**
 * The camera step of the check screens. "type" BACK shows the back camera; its shutter hands on to
 * the front camera through the check screen's OpenCameraListener. The front camera's shutter passes
 * the step; a camera that can't be opened, or back, fails it. The result is stored (pref camera) and
 * posted to the check screen as its touch-screen step flag.
 */
public class CameraActivity extends ActivityFramework {

    private Camera camera;
    private String type;
    private int facing;
    private CameraPreview preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        type = getIntent().getStringExtra("type") == null ? "BACK" : getIntent().getStringExtra("type");
        facing = "FRONT".equals(type) ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        camera = open(facing);
        if (camera == null) {
            finishWith(false);
            return;
        }
        preview = new CameraPreview(this, camera);
        ((FrameLayout) findViewById(R.id.cPreview)).addView(preview);
        findViewById(R.id.btAction).setOnClickListener(this::onShutter);
    }

    private static Camera open(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    return Camera.open(i);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private void onShutter(View view) {
        if (preventingDoubleClick()) {
            return;
        }
        if ("BACK".equals(type)) {
            release();
            if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mActivity)) {
                EventBus.getDefault().post(new CheckSoftwareActivity.OpenCameraListener("FRONT"));
            } else {
                EventBus.getDefault().post(new CheckSoftwareBActivity.OpenCameraListener("FRONT"));
            }
            EventBus.getDefault().post(new ReCheckSoftwareActivity.OpenCameraListener("FRONT"));
            finish();
        } else {
            finishWith(true);
        }
    }

    /**
     * The camera is freed while the screen is paused, so other apps can open it, and opened again
     * on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera == null && !isFinishing()) {
            camera = open(facing);
            if (camera == null) {
                finishWith(false);
                return;
            }
            preview.refreshCamera(camera);
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(false);
    }

    private void finishWith(boolean passed) {
        release();
        SharedPreferencesProvider.getInstance().set_pref_camera(mActivity, passed);
        if (SharedPreferencesProvider.getInstance().get_pref_status_biometric(mActivity)) {
            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(CheckSoftwareActivity.STEP_TOUCH_SCREEN, passed));
        } else {
            EventBus.getDefault().post(new CheckSoftwareBActivity.CheckContinueListener(CheckSoftwareBActivity.STEP_TOUCH_SCREEN, passed));
        }
        EventBus.getDefault().post(new ReCheckSoftwareActivity.CheckContinueListener(9, passed));
        finish();
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
