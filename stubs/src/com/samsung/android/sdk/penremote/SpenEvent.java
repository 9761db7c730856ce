// Stand-in for Samsung's S Pen remote SDK (not served): one raw event of a pen unit.
package com.samsung.android.sdk.penremote;

public class SpenEvent {
    private final long timeStamp;
    private final float[] values;

    SpenEvent(long timeStamp, float[] values) {
        this.timeStamp = timeStamp;
        this.values = values;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    float getValue(int index) {
        return index < values.length ? values[index] : 0f;
    }
}
