package com.aldalio.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends AppTest {

    @Test
    public void launcherShowsTheVersion() throws Exception {
        Activity splash = startLauncher();
        String versionName = splash.getPackageManager().getPackageInfo(splash.getPackageName(), PackageManager.GET_META_DATA).versionName;
        assertEquals("Version " + versionName, ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());
    }
}
