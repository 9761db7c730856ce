package com.aldalio.android;

import android.app.Application;

import com.aldalio.android.retrofit.rest.REST_Controller;

/**
 * The app's start: sets up the backend client before any screen uses REST_Controller.CLIENT.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            REST_Controller.setUp(this);
        } catch (Exception e) {
            throw new IllegalStateException("backend client", e);
        }
    }
}
