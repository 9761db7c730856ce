package com.aldalio.android.ui;

import android.os.Bundle;

import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;

/**
 * The gray screen test: the whole screen gray, so dead or stained pixels show; a tap closes it.
 */
public class AllGrayScreenActivity extends ActivityFramework {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_gray_screen);
        getWindow().getDecorView().setOnClickListener(view -> finish());
    }
}
