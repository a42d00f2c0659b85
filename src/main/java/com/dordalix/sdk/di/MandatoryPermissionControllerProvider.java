/*
 * Passes a PermissionController obtained from a provider through
 * SdkActivityModuleBase.provide_MandatoryPermController and returns what that method gives back.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.security.PermissionController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The input provider and the output share the PermissionController type, and only the module
 * method called in get() distinguishes this factory from OptionalPermissionControllerProvider.
 */
public final class MandatoryPermissionControllerProvider implements Factory<PermissionController> {
  private final SdkActivityModuleBase module;
  private final Provider<PermissionController> permissionController;

  public MandatoryPermissionControllerProvider(SdkActivityModuleBase module, Provider<PermissionController> permissionController) {  
    assert module != null;
    this.module = module;
    assert permissionController != null;
    this.permissionController = permissionController;
  }

  @Override
  public PermissionController get() {  
    // A null controller from the module raises NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provide_MandatoryPermController(permissionController.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionController> create(SdkActivityModuleBase module, Provider<PermissionController> permissionController) {  
    return new MandatoryPermissionControllerProvider(module, permissionController);
  }
}
