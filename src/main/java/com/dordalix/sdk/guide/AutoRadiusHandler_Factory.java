/*
 * Supplies AutoRadiusHandler instances for injection; each get() constructs a new handler bound to
 * the main looper, passing the LocationSource that the provider returns at that call.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.location.LocationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoRadiusHandler_Factory implements Factory<AutoRadiusHandler> {
  private final Provider<LocationSource> speedProvider;

  public AutoRadiusHandler_Factory(Provider<LocationSource> speedProvider) {  
    // Checked only when assertions are enabled.
    assert speedProvider != null;
    this.speedProvider = speedProvider;
  }

  @Override
  public AutoRadiusHandler get() {  
    return new AutoRadiusHandler(speedProvider.get());
  }

  public static Factory<AutoRadiusHandler> create(Provider<LocationSource> speedProvider) {  
    return new AutoRadiusHandler_Factory(speedProvider);
  }
}
