/*
 * Exposes a NoOpUpgradeController under the UpgradeController type: get() takes one from the
 * provider and passes it to RootActivityModule.provideUpgradeController. Whatever that method
 * returns is the controller callers receive.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.upgrade.NoOpUpgradeController;
import hu.belmevo.upgrade.UpgradeController;

import javax.inject.Provider;

public final class UpgradeControllerFactory implements Factory<UpgradeController> {
  private final RootActivityModule module;
  private final Provider<NoOpUpgradeController> destinationProvider;

  public UpgradeControllerFactory(RootActivityModule module, Provider<NoOpUpgradeController> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * The provider and the module method both run again on every call. A null return throws a
   * NullPointerException with the message below.
   */
  @Override public UpgradeController get() {  
    return Preconditions.checkNotNull(
        module.provideUpgradeController(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpgradeController> create(RootActivityModule module, Provider<NoOpUpgradeController> destinationProvider) {  
    return new UpgradeControllerFactory(module, destinationProvider);
  }
}
