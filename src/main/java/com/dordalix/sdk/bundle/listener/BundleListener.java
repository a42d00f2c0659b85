package com.dordalix.sdk.bundle.listener;

import com.dordalix.sdk.bundle.Bundle2;

/**
 * Listener that is notified for changes to a bundle.
 */
public interface BundleListener {

    /**
     * Callback for when a bundle changes.
     *
     * @param bundle bundle that changed
     */
    void onBundleChanged(Bundle2 bundle);

    /**
     * Callback for when the bundle ownership changes.
     *
     * @param owned bundle ownership status
     */
    void onOwnershipChanged(boolean owned);
}
