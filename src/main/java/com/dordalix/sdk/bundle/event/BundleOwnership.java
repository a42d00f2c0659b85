package com.dordalix.sdk.bundle.event;

import com.dordalix.sdk.bundle.Bundle2;

/**
 * Event model class that wraps an {@link Bundle2} with owned flag.
 */
public class BundleOwnership {
    /**
     * The bundle may be null; nothing here checks it.
     */
    private final Bundle2 bundle;
    private final boolean owned;

    public BundleOwnership(Bundle2 bundle, boolean owned) {
        this.bundle = bundle;
        this.owned = owned;
    }

    public Bundle2 getBundle() {
        return bundle;
    }

    public boolean getOwned() {
        return owned;
    }
}
