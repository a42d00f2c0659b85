/*
 * Binds LocationRegistration to what ApplicationModule.provideLocationUpdateRegistration returns
 * for an InternalLocationUpdateRegistrationImpl taken from the injected provider. Consumers see
 * only the LocationRegistration type, and the choice of implementation stays with the provider and
 * the module.
 */
package hu.belmevo.di;

import com.dordalix.sdk.location.LocationRegistration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl;

import javax.inject.Provider;

public final class LocationUpdateRegistrationFactory implements Factory<LocationRegistration> {
  private final ApplicationModule module;
  /**
   * This provider is read on every get(), and the factory stores no result. Whether all callers
   * share one registration object therefore depends on how the provider was built.
   */
  private final Provider<InternalLocationUpdateRegistrationImpl>
      locationUpdateRegistrationProvider;

  public LocationUpdateRegistrationFactory(
      ApplicationModule module,
      Provider<InternalLocationUpdateRegistrationImpl> locationUpdateRegistrationProvider) {
    assert module != null;
    this.module = module;
    assert locationUpdateRegistrationProvider != null;
    this.locationUpdateRegistrationProvider = locationUpdateRegistrationProvider;
  }

  @Override
  public LocationRegistration get() {
    return provideLocationUpdateRegistration();
  }

  public LocationRegistration provideLocationUpdateRegistration() {
    // A null from the module is turned into NullPointerException with the message below rather
    // than injected.
    return Preconditions.checkNotNull(
        module.provideLocationUpdateRegistration(locationUpdateRegistrationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRegistration> create(
      ApplicationModule module,
      Provider<InternalLocationUpdateRegistrationImpl> locationUpdateRegistrationProvider) {
    return new LocationUpdateRegistrationFactory(module, locationUpdateRegistrationProvider);
  }
}
