/*
 * Supplies the TravelerGroup interface to injected code. It fetches a TravelerGroupImpl from the
 * upstream provider and passes it to ApplicationModule.provideTravelerGroup, so the module maps
 * the concrete type onto the interface. The module's result is null-checked before it is returned.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroupImpl;

import javax.inject.Provider;

public final class TravelerGroupFactory implements Factory<TravelerGroup> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Source of the concrete TravelerGroupImpl; it is queried on every get(), so instance sharing
   * depends on how this provider was built.
   */
  private final Provider<TravelerGroupImpl> travelerGroupProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public TravelerGroup get() {
    return provideTravelerGroup();
  }

  public TravelerGroupFactory(ApplicationModule module, Provider<TravelerGroupImpl> travelerGroupProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && travelerGroupProvider == null) {
      throw new AssertionError();
    }
    this.travelerGroupProvider = travelerGroupProvider;
  }

  /**
   * The return type is the interface, so callers see only TravelerGroup whatever object the module
   * returns.
   */
  public TravelerGroup provideTravelerGroup() {
    return Preconditions.checkNotNull(module.provideTravelerGroup(travelerGroupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravelerGroup> create(ApplicationModule module, Provider<TravelerGroupImpl> travelerGroupProvider) {
    return new TravelerGroupFactory(module, travelerGroupProvider);
  }
}
