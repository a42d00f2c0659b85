/*
 * Yields a Condition by giving an ABTesting instance to
 * ApplicationModule.provide_NATIVE_VIATOR_ENABLED. Each get() takes an ABTesting from the upstream
 * provider and lets the module turn it into a Condition. A null result is rejected with a
 * NullPointerException carrying the quoted message.
 */
package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.util.ABTesting;

import javax.inject.Provider;

public final class NativeViatorEnabledProvider implements Factory<Condition> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Provides the ABTesting instance that is the module's sole input; it is queried anew on every
   * get().
   */
  private final Provider<ABTesting> nativeViatorSupportProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Condition get() {
    return provideNativeViatorEnabled();
  }

  public NativeViatorEnabledProvider(ApplicationModule module, Provider<ABTesting> nativeViatorSupportProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && nativeViatorSupportProvider == null) {
      throw new AssertionError();
    }
    this.nativeViatorSupportProvider = nativeViatorSupportProvider;
  }

  public Condition provideNativeViatorEnabled() {
    return Preconditions.checkNotNull(module.provide_NATIVE_VIATOR_ENABLED(nativeViatorSupportProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Pairs the module with the ABTesting provider in a new instance, typed as Factory<Condition>.
   */
  public static Factory<Condition> create(ApplicationModule module, Provider<ABTesting> nativeViatorSupportProvider) {
    return new NativeViatorEnabledProvider(module, nativeViatorSupportProvider);
  }
}
