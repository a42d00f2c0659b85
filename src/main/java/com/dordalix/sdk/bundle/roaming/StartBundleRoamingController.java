package com.dordalix.sdk.bundle.roaming;

import com.dordalix.sdk.bundle.listener.BundleListener;

/**
 * Starts roaming a bundle on the map when it is handed a bundle through onBundleChanged.
 */
public interface StartBundleRoamingController extends BundleListener {
}
