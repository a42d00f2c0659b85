/*
 * Immutable value holding a window's start and end plus an enabled flag; values are stored as
 * given, with no ordering imposed between start and end.
 */
package com.dordalix.sdk.tour.value;

public class TimeWindowState {

    private final long start;
    private final long end;
    private final boolean enabled;

    public TimeWindowState(long start, long end, boolean enabled) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
