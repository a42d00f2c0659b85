/*
 * Exponential smoothing for angles that works on the wrapped gap between the reading and the
 * current value.
 */
package com.dordalix.sdk.util;

/**
 * Smooths an angle in radians. Each update moves the value a fixed fraction of the way to the new
 * reading, along the shorter way round the circle, so readings near +pi and -pi do not average
 * to 0.
 */
public class LowPassFilter {

    private static final float ALPHA = 0.25f;
    private static final float TWO_PI = (float) (2 * Math.PI);

    private float value;
    private boolean initialized;

    public void update(float reading) {
        if (!initialized) {
            value = wrap(reading);
            initialized = true;
        } else {
            // Example: value 3.0 and reading -3.0; the raw gap of -6.0 wraps to about 0.28, so the
            // value moves to about 3.07 instead of toward 0.
            value = wrap(value + ALPHA * wrap(reading - value));
        }
    }

    public float getValue() {
        return value;
    }

    /**
     * Maps an angle into [-pi, pi).
     */
    private static float wrap(float angle) {
        // Java's % keeps the sign of the dividend, so a negative angle gives a negative remainder,
        // which the next step lifts into range.
        float result = (angle + (float) Math.PI) % TWO_PI;
        if (result < 0) {
            result += TWO_PI;
        }
        return result - (float) Math.PI;
    }
}
