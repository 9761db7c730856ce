// Stand-in for Samsung's S Pen remote SDK (not served): the units of a connected pen and their listeners.
package com.samsung.android.sdk.penremote;

import java.util.HashMap;
import java.util.Map;

public final class SpenUnitManager {
    private final SpenUnit[] units = {new SpenUnit(SpenUnit.TYPE_BUTTON), new SpenUnit(SpenUnit.TYPE_AIR_MOTION)};
    private final Map<SpenUnit, SpenEventListener> listeners = new HashMap<>();

    SpenUnitManager() {
    }

    /** The unit of the given type, or null when the pen has none. */
    public SpenUnit getUnit(int type) {
        for (SpenUnit unit : units) {
            if (unit.getType() == type) return unit;
        }
        return null;
    }

    public synchronized void registerSpenEventListener(SpenEventListener listener, SpenUnit unit) {
        if (unit == null) throw new IllegalArgumentException("unit is null");
        listeners.put(unit, listener);
    }

    boolean dispatch(int type, SpenEvent event) {
        SpenEventListener listener;
        synchronized (this) {
            listener = listeners.get(getUnit(type));
        }
        if (listener == null) return false;
        listener.onEvent(event);
        return true;
    }
}
