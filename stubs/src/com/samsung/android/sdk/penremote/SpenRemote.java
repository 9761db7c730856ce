// Stand-in for Samsung's S Pen remote SDK (not served): a device with no pen unless a test attaches one.
package com.samsung.android.sdk.penremote;

import android.content.Context;

/**
 * connect() fails with ERROR_NO_PEN until setPenAttached(true) is called; sendButtonEvent then
 * delivers button events to the listener registered on the button unit.
 */
public final class SpenRemote {
    public static final int FEATURE_TYPE_BUTTON = SpenUnit.TYPE_BUTTON;
    public static final int FEATURE_TYPE_AIR_MOTION = SpenUnit.TYPE_AIR_MOTION;

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    public static final int ERROR_NO_PEN = 1;

    public interface ConnectionResultCallback {
        void onSuccess(SpenUnitManager manager);

        void onFailure(int error);
    }

    public interface ConnectionStateChangeListener {
        void onChange(int state);
    }

    private static SpenRemote instance;
    private static boolean penAttached;

    private SpenUnitManager unitManager;
    private ConnectionStateChangeListener stateListener;

    private SpenRemote() {
    }

    public static synchronized SpenRemote getInstance() {
        if (instance == null) instance = new SpenRemote();
        return instance;
    }

    /** Test hook: attaches or removes the pen. Removing it drops any connection. */
    public static synchronized void setPenAttached(boolean attached) {
        penAttached = attached;
        if (!attached && instance != null && instance.isConnected()) instance.disconnect(null);
    }

    /**
     * Test hook: sends a button event (ButtonEvent.ACTION_DOWN) to the listener on
     * the button unit. Returns false when no pen is connected or nothing listens.
     */
    public static synchronized boolean sendButtonEvent(int action) {
        if (instance == null || instance.unitManager == null) return false;
        SpenEvent event = new SpenEvent(System.currentTimeMillis(), new float[]{action});
        return instance.unitManager.dispatch(SpenUnit.TYPE_BUTTON, event);
    }

    public int getVersionCode() {
        return 1;
    }

    public String getVersionName() {
        return "stand-in";
    }

    public boolean isFeatureEnabled(int type) {
        return penAttached && (type == FEATURE_TYPE_BUTTON || type == FEATURE_TYPE_AIR_MOTION);
    }

    public synchronized boolean isConnected() {
        return unitManager != null;
    }

    public void setConnectionStateChangeListener(ConnectionStateChangeListener listener) {
        stateListener = listener;
    }

    public void connect(Context context, ConnectionResultCallback callback) {
        SpenUnitManager manager;
        synchronized (SpenRemote.class) {
            if (!penAttached) {
                manager = null;
            } else {
                if (unitManager == null) unitManager = new SpenUnitManager();
                manager = unitManager;
            }
        }
        if (manager == null) {
            callback.onFailure(ERROR_NO_PEN);
            return;
        }
        if (stateListener != null) stateListener.onChange(STATE_CONNECTED);
        callback.onSuccess(manager);
    }

    public void disconnect(Context context) {
        boolean wasConnected;
        synchronized (SpenRemote.class) {
            wasConnected = unitManager != null;
            unitManager = null;
        }
        if (wasConnected && stateListener != null) stateListener.onChange(STATE_DISCONNECTED);
    }
}
