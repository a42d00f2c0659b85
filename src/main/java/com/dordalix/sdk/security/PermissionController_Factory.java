/*
 * Creates a PermissionController for the activity the provider supplies, with a new controller on
 * every get().
 */
package com.dordalix.sdk.security;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionController_Factory implements Factory<PermissionController> {
  private final Provider<Activity> activityProvider;

  public PermissionController_Factory(Provider<Activity> activityProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionController get() {  
    return new PermissionController(activityProvider.get());
  }

  public static Factory<PermissionController> create(Provider<Activity> activityProvider) {  
    return new PermissionController_Factory(activityProvider);
  }
}
