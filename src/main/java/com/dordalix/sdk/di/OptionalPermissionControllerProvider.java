/*
 * Returns whatever SdkActivityModuleBase.provide_OptionalPermController makes of a
 * PermissionController fetched from its provider on each get() call.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.security.PermissionController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shares its input and output type with MandatoryPermissionControllerProvider, and the module
 * method called in get() is the only difference between the two.
 */
public final class OptionalPermissionControllerProvider implements Factory<PermissionController> {
  private final SdkActivityModuleBase module;
  private final Provider<PermissionController> permissionController;

  public OptionalPermissionControllerProvider(SdkActivityModuleBase module, Provider<PermissionController> permissionController) {  
    assert module != null;
    this.module = module;
    assert permissionController != null;
    this.permissionController = permissionController;
  }

  @Override
  public PermissionController get() {  
    // A null return from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provide_OptionalPermController(permissionController.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionController> create(SdkActivityModuleBase module, Provider<PermissionController> permissionController) {  
    return new OptionalPermissionControllerProvider(module, permissionController);
  }
}
