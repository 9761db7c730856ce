// Stand-in for Samsung's S Pen remote SDK (not served): one part of the pen (button or air motion).
package com.samsung.android.sdk.penremote;

public final class SpenUnit {
    public static final int TYPE_BUTTON = 0;
    public static final int TYPE_AIR_MOTION = 1;

    private final int type;

    SpenUnit(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
