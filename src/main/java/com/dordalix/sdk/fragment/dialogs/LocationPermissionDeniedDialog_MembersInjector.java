/*
 * Dagger members injector for LocationPermissionDeniedDialog that sets its permissionController
 * field, asking the provider for a value on each injection.
 */
package com.dordalix.sdk.fragment.dialogs;

import com.dordalix.sdk.security.PermissionController;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LocationPermissionDeniedDialog_MembersInjector implements MembersInjector<LocationPermissionDeniedDialog> {
  private final Provider<PermissionController> permissionControllerProvider;

  public LocationPermissionDeniedDialog_MembersInjector(Provider<PermissionController> permissionControllerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, on the
    // first injection.
    assert permissionControllerProvider != null;
    this.permissionControllerProvider = permissionControllerProvider;
  }

  public static MembersInjector<LocationPermissionDeniedDialog> create(Provider<PermissionController> permissionControllerProvider) {
    return new LocationPermissionDeniedDialog_MembersInjector(permissionControllerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionDeniedDialog instance) {
    // A null target fails with an explicit NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.permissionController = permissionControllerProvider.get();
  }

  /**
   * Static form for setting the single field; unlike injectMembers it does no null check on the
   * instance.
   */
  public static void injectPermissionController(LocationPermissionDeniedDialog instance, Provider<PermissionController> permissionControllerProvider) {
    instance.permissionController = permissionControllerProvider.get();
  }
}
