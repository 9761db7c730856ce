package com.aldalio.android.ui;

import android.os.Bundle;

import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;

/**
 * The white screen test: the whole screen white, so dead or stained pixels show; a tap closes it.
 */
public class AllWhiteScreenActivity extends ActivityFramework {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_white_screen);
        getWindow().getDecorView().setOnClickListener(view -> finish());
    }
}
