/*
 * Supplies the set of TravelMode values from
 * ApplicationModule.provide_INTERNALLY_SUPPORTED_NAVIGATION_MODES to injected code; the module is
 * the only dependency, and its method takes no arguments.
 */
package hu.belmevo.di;

import com.dordalix.sdk.event.LocationEvent.TravelMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InternalNavigationModesProvider implements Factory<Set<TravelMode>> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Set<TravelMode> get() {
    return provideInternalNavigationModes();
  }

  public InternalNavigationModesProvider(ApplicationModule module) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  /**
   * The module is called on each get(). After checkNotNull confirms the returned Set is not null,
   * this class hands it over without copying it.
   */
  public Set<TravelMode> provideInternalNavigationModes() {
    return Preconditions.checkNotNull(module.provide_INTERNALLY_SUPPORTED_NAVIGATION_MODES(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<TravelMode>> create(ApplicationModule module) {
    return new InternalNavigationModesProvider(module);
  }
}
