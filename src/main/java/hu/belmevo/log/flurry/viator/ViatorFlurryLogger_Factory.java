/*
 * Dagger Factory that builds the logger from three providers, fetching each dependency anew on
 * every get. Every get call creates a separate logger, and each one subscribes itself to the bus
 * in its constructor.
 */
package hu.belmevo.log.flurry.viator;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.log.EventLogger;
import hu.belmevo.tickets.ViatorContext;

import javax.inject.Provider;

public final class ViatorFlurryLogger_Factory implements Factory<ViatorFlurryLogger> {
  private final Provider<EventLogger> loggerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ViatorContext> bookingSessionProvider;

  public ViatorFlurryLogger_Factory(
      Provider<EventLogger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ViatorContext> bookingSessionProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored and fails only once get calls it.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert bookingSessionProvider != null;
    this.bookingSessionProvider = bookingSessionProvider;
  }

  @Override public ViatorFlurryLogger get() {
    return new ViatorFlurryLogger(loggerProvider.get(), eventBusProvider.get(), bookingSessionProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the same kind of factory.
   */
  public static Factory<ViatorFlurryLogger> create(
      Provider<EventLogger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ViatorContext> bookingSessionProvider) {
    return new ViatorFlurryLogger_Factory(loggerProvider, eventBusProvider, bookingSessionProvider);
  }
}
