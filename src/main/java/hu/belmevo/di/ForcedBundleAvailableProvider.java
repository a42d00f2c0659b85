/*
 * Produces a Condition by passing a ForcedBundleProvider to
 * ApplicationModule.provide_FORCED_BUNDLE_AVAILABLE. Each get() first pulls a ForcedBundleProvider
 * from the upstream provider, then lets the module build the Condition from it. A null result is
 * rejected with a NullPointerException.
 */
package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.apploader.ForcedBundleProvider;

import javax.inject.Provider;

public final class ForcedBundleAvailableProvider implements Factory<Condition> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Queried on every get(), so whether the module sees one shared ForcedBundleProvider or a fresh
   * one each time depends on the provider passed in.
   */
  private final Provider<ForcedBundleProvider> forcedBundleProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Condition get() {
    return provideForcedBundleAvailable();
  }

  public ForcedBundleAvailableProvider(ApplicationModule module, Provider<ForcedBundleProvider> forcedBundleProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && forcedBundleProvider == null) {
      throw new AssertionError();
    }
    this.forcedBundleProvider = forcedBundleProvider;
  }

  /**
   * The upstream get() runs before the module call, so a failure while obtaining the
   * ForcedBundleProvider is thrown before the module is reached.
   */
  public Condition provideForcedBundleAvailable() {
    return Preconditions.checkNotNull(module.provide_FORCED_BUNDLE_AVAILABLE(forcedBundleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Condition> create(ApplicationModule module, Provider<ForcedBundleProvider> forcedBundleProvider) {
    return new ForcedBundleAvailableProvider(module, forcedBundleProvider);
  }
}
