/*
 * Adapts the module's tickets-controller binding to Dagger's Factory interface. get() takes a
 * TicketsControllerImpl from the provider, passes it through module.provideTicketsController and
 * returns the result as a DealListener, so how often an implementation is created depends on that
 * provider.
 */
package hu.belmevo.di;

import com.dordalix.sdk.deal.DealListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.tickets.TicketsControllerImpl;

import javax.inject.Provider;

/**
 * Binds the TicketsControllerImpl from its provider as the DealListener; not cached here.
 */
public final class TicketsControllerFactory implements Factory<DealListener> {
  private final ActivityModule module;

  private final Provider<TicketsControllerImpl> ticketsControllerImplProvider;

  public TicketsControllerFactory(ActivityModule module, Provider<TicketsControllerImpl> ticketsControllerImplProvider) {
    assert module != null;
    this.module = module;
    assert ticketsControllerImplProvider != null;
    this.ticketsControllerImplProvider = ticketsControllerImplProvider;
  }

  @Override
  public DealListener get() {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message instead of returning it.
    return Preconditions.checkNotNull(module.provideTicketsController(ticketsControllerImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealListener> create(ActivityModule module, Provider<TicketsControllerImpl> ticketsControllerImplProvider) {
    return new TicketsControllerFactory(module, ticketsControllerImplProvider);
  }
}
