// Stand-in for Samsung's S Pen remote SDK (not served): receives a unit's events.
package com.samsung.android.sdk.penremote;

public interface SpenEventListener {
    void onEvent(SpenEvent event);
}
