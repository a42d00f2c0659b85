package com.dordalix.sdk.bundle.event;

/**
 * Shared instance that can be used for event objects that don't need to contain any data.
 */
public class SharedInstance {
    /**
     * The single instance; the private constructor prevents any other.
     */
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
