/*
 * Supplies the ViatorContext interface by fetching a ViatorContextImpl from the upstream provider
 * and handing it to ApplicationModule.provideViatorContext, which returns the interface value. A
 * null from the module ends in a NullPointerException carrying the quoted message.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.ViatorContextImpl;

import javax.inject.Provider;

public final class ViatorContextProvider implements Factory<ViatorContext> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Source of the concrete ViatorContextImpl; it is queried on every get(), so whether instances
   * are shared depends on this provider.
   */
  private final Provider<ViatorContextImpl> viatorContextProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public ViatorContext get() {
    return provideViatorContext();
  }

  public ViatorContextProvider(ApplicationModule module, Provider<ViatorContextImpl> viatorContextProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && viatorContextProvider == null) {
      throw new AssertionError();
    }
    this.viatorContextProvider = viatorContextProvider;
  }

  /**
   * Callers receive the value typed as the interface, whatever concrete object the module returns.
   */
  public ViatorContext provideViatorContext() {
    return Preconditions.checkNotNull(module.provideViatorContext(viatorContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViatorContext> create(ApplicationModule module, Provider<ViatorContextImpl> viatorContextProvider) {
    return new ViatorContextProvider(module, viatorContextProvider);
  }
}
