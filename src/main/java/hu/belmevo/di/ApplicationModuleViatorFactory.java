/*
 * Supplies the ViatorApi that injection sites receive. Each get() pulls a Condition and then a
 * ViatorImpl from their providers and passes both to ApplicationModule.provideViator. Its result
 * is returned only if it is not null. Nothing is cached between calls.
 */
package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the ViatorApi, guarded by the NETWORK_RESTRICTION condition, around the ViatorImpl from
 * its provider.
 */
public final class ApplicationModuleViatorFactory implements Factory<ViatorApi> {
  private final ApplicationModule module;

  private final Provider<Condition> networkRestrictionProvider;

  private final Provider<ViatorImpl> viatorImplProvider;

  public ApplicationModuleViatorFactory(ApplicationModule module, Provider<Condition> networkRestrictionProvider, Provider<ViatorImpl> viatorImplProvider) {
    assert module != null;
    this.module = module;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert viatorImplProvider != null;
    this.viatorImplProvider = viatorImplProvider;
  }

  @Override
  public ViatorApi get() {
    // Java evaluates arguments left to right, so the Condition provider runs before the ViatorImpl
    // provider. If either throws, the module is never called.
    return Preconditions.checkNotNull(module.provideViator(networkRestrictionProvider.get(), viatorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This only forwards to the constructor. Swapping the two providers fails to compile, because
   * their type arguments differ.
   */
  public static Factory<ViatorApi> create(ApplicationModule module, Provider<Condition> networkRestrictionProvider, Provider<ViatorImpl> viatorImplProvider) {
    return new ApplicationModuleViatorFactory(module, networkRestrictionProvider, viatorImplProvider);
  }
}
