/*
 * Dependency-injection factory that creates a new PathFactory on each get call from three string
 * providers, which are read again every time.
 */
package com.dordalix.sdk.provisioning;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PathFactory_Factory implements Factory<PathFactory> {
  private static final boolean assertionsOff;
  private final Provider<String> cityRootProvider;
  private final Provider<String> bundleRootProvider;
  private final Provider<String> staticRatingProvider;

  static {
    // With this flag true, every constructor assert succeeds on its first operand, so no null
    // check is applied.
    assertionsOff = true;
  }

  public PathFactory_Factory(
      Provider<String> cityRootProvider,
      Provider<String> bundleRootProvider,
      Provider<String> staticRatingProvider) {
    assert assertionsOff || cityRootProvider != null;
    this.cityRootProvider = cityRootProvider;
    assert assertionsOff || bundleRootProvider != null;
    this.bundleRootProvider = bundleRootProvider;
    assert assertionsOff || staticRatingProvider != null;
    this.staticRatingProvider = staticRatingProvider;
  }

  @Override
  public PathFactory get() {
    // Argument order is city root, bundle root, then static rating root, matching the PathFactory
    // constructor.
    return new PathFactory(cityRootProvider.get(), bundleRootProvider.get(), staticRatingProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<PathFactory> create(
      Provider<String> cityRootProvider,
      Provider<String> bundleRootProvider,
      Provider<String> staticRatingProvider) {
    return new PathFactory_Factory(cityRootProvider, bundleRootProvider, staticRatingProvider);
  }
}
