package com.dordalix.sdk.bundle.event;

import com.dordalix.sdk.bundle.Bundle2;

/**
 * Wrapper for a {@link Bundle2} that supports an empty state.
 */
public class OptionalBundle {
    /**
     * Shared empty wrapper; of(null) returns this same instance, so empty results can be compared
     * by reference.
     */
    public static final OptionalBundle EMPTY = new OptionalBundle(null);
    private final Bundle2 bundle;

    /**
     * Convenience method for wrapping an existing bundle. If the provided bundle is null, then
     * this method will return a {@link #EMPTY} object instead of a newly constructed instance.
     *
     * @param bundle bundle to wrap
     * @return OptionalBundle
     */
    public static OptionalBundle of(Bundle2 bundle) {
        // A null bundle never yields a new object.
        return (bundle == null) ? EMPTY : new OptionalBundle(bundle);
    }

    /**
     * Constructor.
     *
     * @param bundle the bundle to wrap
     */
    private OptionalBundle(Bundle2 bundle) {
        this.bundle = bundle;
    }
}
