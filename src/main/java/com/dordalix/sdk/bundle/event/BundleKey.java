package com.dordalix.sdk.bundle.event;

/**
 * Simple model class for carrying key around in event objects.
 */
public class BundleKey {
    /**
     * Stored as given, null included.
     */
    private final String key;

    /**
     * Constructor.
     *
     * @param key key to wrap
     */
    public BundleKey(String key) {
        this.key = key;
    }

    /**
     * Return the wrapped key.
     *
     * @return key
     */
    public String getKey() {
        return key;
    }
}
