/*
 * Stand-in for the Optimizely SDK's user manager (classic Android SDK, not available; the SDK
 * code imports it as tracking and user UserManager: one class here). The service sends no
 * audiences or dimensions for the user, so no user info is added to an event.
 */
package com.optimizely.tracking;

import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;
import com.optimizely.core.KeyValueStore;
import com.optimizely.core.ViewModuleProvider;

import org.json.JSONObject;

public class UserManager {

    public UserManager(@NonNull OptimizelySdk sdk, @NonNull KeyValueStore store,
                       @NonNull ViewModuleProvider viewModuleProvider) {
    }

    public void addUserInfo(@NonNull JSONObject payload) {
    }
}
