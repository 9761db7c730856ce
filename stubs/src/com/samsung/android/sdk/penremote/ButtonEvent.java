// Stand-in for Samsung's S Pen remote SDK (not served): a SpenEvent read as a button press or release.
package com.samsung.android.sdk.penremote;

public class ButtonEvent {
    public static final int ACTION_DOWN = 0;

    private final SpenEvent event;

    public ButtonEvent(SpenEvent event) {
        this.event = event;
    }

    public int getAction() {
        return (int) event.getValue(0);
    }

    public long getTimeStamp() {
        return event.getTimeStamp();
    }
}
