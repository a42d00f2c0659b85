/*
 * Builds a Condition from a MockLocationsEnabled instance via
 * ApplicationModule.provide_MOCK_LOCATIONS. The constructor stores the module and the upstream
 * provider. Each get() fetches a MockLocationsEnabled, passes it to the module and returns the
 * resulting Condition after a null check.
 */
package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.location.MockLocationsEnabled;

import javax.inject.Provider;

public final class MockLocationsProvider implements Factory<Condition> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  private final Provider<MockLocationsEnabled> mockLocationsEnabledProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Condition get() {
    return provideMockLocations();
  }

  /**
   * Arguments are stored in declaration order; since the flag is fixed at true, neither null guard
   * throws.
   */
  public MockLocationsProvider(ApplicationModule module, Provider<MockLocationsEnabled> mockLocationsEnabledProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && mockLocationsEnabledProvider == null) {
      throw new AssertionError();
    }
    this.mockLocationsEnabledProvider = mockLocationsEnabledProvider;
  }

  /**
   * No result is cached here, so repeated get() calls ask the module for a Condition each time.
   */
  public Condition provideMockLocations() {
    return Preconditions.checkNotNull(module.provide_MOCK_LOCATIONS(mockLocationsEnabledProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Condition> create(ApplicationModule module, Provider<MockLocationsEnabled> mockLocationsEnabledProvider) {
    return new MockLocationsProvider(module, mockLocationsEnabledProvider);
  }
}
