/*
 * Callbacks for a bundle being selected through a command, or swapped, with separate initiator and
 * view commands.
 */
package com.dordalix.sdk.listener;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.controller.ActivityCommand;

public interface BundleListener {

    public void onBundleSelected(Bundle2 selectedBundle, ActivityCommand command);
    public void onBundleSwapped(Bundle2 selectedBundle, ActivityCommand eventInitiator, ActivityCommand view);

}
