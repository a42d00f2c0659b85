package com.dordalix.sdk.reset;

import com.dordalix.sdk.util.Marker;

/** Event signalling that a soft reset has ended. */
public class SoftResetEnded implements Marker {
    public static final SoftResetEnded INSTANCE = new SoftResetEnded();

    /**
     * Private so that INSTANCE is the only value; listeners can compare by identity.
     */
    private SoftResetEnded() {}
}
