/*
 * Base activity that exposes itself through the activity field and runs full-screen without a
 * title bar; pressing back finishes it with RESULT_OK and no exit animation.
 */
package com.aldalio.android.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public class FragmentActivityFramework extends FragmentActivity {

    protected Activity activity;
    protected HashMap<String, String> user_session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeSystem();
        // requestWindowFeature must come before any setContentView, so subclasses should set their
        // layout only after calling super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initializeSystem() {
        activity = this;
    }

    @Override
    public void onBackPressed(){
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0,0);
    }
}
