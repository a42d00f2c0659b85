/*
 * Supplies the EventLogger that injection sites receive. Each get() asks the FlurrySessionProxy
 * provider for its current value and passes it to ApplicationModule.provideEventLogger. The result
 * is returned only if it is not null. The factory keeps no logger of its own, so every get() calls
 * the provider and the module again.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.FlurrySessionProxy;

import javax.inject.Provider;

/**
 * Hands out the EventLogger that forwards to the Flurry session proxy from its provider.
 */
public final class ApplicationModuleLoggerServiceFactory implements Factory<EventLogger> {
  private final ApplicationModule module;

  private final Provider<FlurrySessionProxy> flurrySessionProxyProvider;

  public ApplicationModuleLoggerServiceFactory(ApplicationModule module, Provider<FlurrySessionProxy> flurrySessionProxyProvider) {
    assert module != null;
    this.module = module;
    assert flurrySessionProxyProvider != null;
    this.flurrySessionProxyProvider = flurrySessionProxyProvider;
  }

  @Override
  public EventLogger get() {
    // The provider is resolved first, so a provider that throws stops the call before the module
    // runs. A null logger ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideEventLogger(flurrySessionProxyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This forwards to the constructor, so the same non-null expectations hold for both arguments.
   */
  public static Factory<EventLogger> create(ApplicationModule module, Provider<FlurrySessionProxy> flurrySessionProxyProvider) {
    return new ApplicationModuleLoggerServiceFactory(module, flurrySessionProxyProvider);
  }
}
