/*
 * Immutable event carrying one boolean. valueOf hands out two shared instances, but the protected
 * constructor lets subclasses create more, so compare values with getValue rather than by
 * identity.
 */
package com.dordalix.sdk.guide.events;

public class BooleanState {

    private static final BooleanState TRUE = new BooleanState(true);
    private static final BooleanState FALSE = new BooleanState(false);

    private final boolean value;

    public static BooleanState valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }

    protected BooleanState(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
