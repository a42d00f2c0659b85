/*
 * Dagger factory that builds a new PreferredCurrencyProvider around the TimeProvider each time
 * get() is called.
 */
package hu.belmevo.purchase;

import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredCurrencyProvider_Factory implements Factory<PreferredCurrencyProvider> {
  /**
   * Set from the class's assertion status, which decides whether the constructor's null check
   * runs.
   */
  private static final boolean assertionsDisabled = !PreferredCurrencyProvider_Factory.class.desiredAssertionStatus();

  private final Provider<TimeProvider> timeZoneProvider;

  public PreferredCurrencyProvider_Factory(Provider<TimeProvider> timeZoneProvider) {  
    // Checked only with assertions enabled; otherwise a null provider fails later in get().
    assert timeZoneProvider != null;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public PreferredCurrencyProvider get() {  
    return new PreferredCurrencyProvider(timeZoneProvider.get());
  }

  public static Factory<PreferredCurrencyProvider> create(
      Provider<TimeProvider> timeZoneProvider) {  
    // Equivalent to the constructor, returned as the Factory interface.
    return new PreferredCurrencyProvider_Factory(timeZoneProvider);
  }
}
