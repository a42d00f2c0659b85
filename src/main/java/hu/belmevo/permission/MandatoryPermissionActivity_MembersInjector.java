/*
 * Dagger members injector that sets MandatoryPermissionActivity's permissionController from its
 * provider, which is why that field is package-private rather than private.
 */
package hu.belmevo.permission;

import com.dordalix.sdk.security.PermissionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MandatoryPermissionActivity_MembersInjector implements MembersInjector<MandatoryPermissionActivity> {
  /**
   * The flag is fixed to true, so the constructor's null check never throws.
   */
  private static final boolean $assertionsDisabled = true;
  private final Provider<PermissionController> permissionControllerProvider;

  public MandatoryPermissionActivity_MembersInjector(Provider<PermissionController> permissionControllerProvider) {
    if (!$assertionsDisabled && permissionControllerProvider == null) {
      throw new AssertionError();
    }
    this.permissionControllerProvider = permissionControllerProvider;
  }

  public static MembersInjector<MandatoryPermissionActivity> create(Provider<PermissionController> permissionControllerProvider) {
    return new MandatoryPermissionActivity_MembersInjector(permissionControllerProvider);
  }

  @Override
  public void injectMembers(MandatoryPermissionActivity instance) {
    // Unlike injectPermissionController, this rejects a null activity with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the field receives whatever instance the provider's
    // scope yields.
    instance.permissionController = permissionControllerProvider.get();
  }

  public static void injectPermissionController(MandatoryPermissionActivity instance, Provider<PermissionController> permissionControllerProvider) {
    instance.permissionController = permissionControllerProvider.get();
  }
}
