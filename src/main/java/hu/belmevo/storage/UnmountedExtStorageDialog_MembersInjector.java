/*
 * Sets the dialog's single injected field by direct assignment. This works because the field is
 * package-private and this class is in the same package. The instance method and the static helper
 * make the same assignment.
 */
package hu.belmevo.storage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the storage controller of UnmountedExtStorageDialog.
 */
public final class UnmountedExtStorageDialog_MembersInjector implements MembersInjector<UnmountedExtStorageDialog> {
  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;

  public UnmountedExtStorageDialog_MembersInjector(
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider) {
    assert storageDialogControllerProvider != null;
    this.storageDialogControllerProvider = storageDialogControllerProvider;
  }

  public static MembersInjector<UnmountedExtStorageDialog> create(
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider) {
    return new UnmountedExtStorageDialog_MembersInjector(storageDialogControllerProvider);
  }

  @Override
  public void injectMembers(UnmountedExtStorageDialog instance) {
    // A null instance fails here, with a message, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each injection.
    instance.storageDialogController = storageDialogControllerProvider.get();
  }

  /**
   * Lets other code set this one field without an instance of this class. Unlike injectMembers, it
   * has no null check.
   */
  public static void injectStorageDialogController(UnmountedExtStorageDialog instance,
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider) {
    instance.storageDialogController = storageDialogControllerProvider.get();
  }
}
