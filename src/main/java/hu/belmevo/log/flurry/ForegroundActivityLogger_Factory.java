/*
 * Builds ForegroundActivityLogger instances for Dagger. Each get() call resolves the event logger
 * and event bus providers but passes the EventParams provider through unresolved, so the logger
 * can obtain parameter objects per event. The static create method only forwards to the
 * constructor, and the null checks take effect only when assertions are enabled.
 */
package hu.belmevo.log.flurry;

import dagger.internal.Factory;

import hu.belmevo.log.EventLogger;

import javax.inject.Provider;

public final class ForegroundActivityLogger_Factory implements Factory<ForegroundActivityLogger> {
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<EventParams> eventParamsProvider;

  public ForegroundActivityLogger_Factory(
      Provider<EventLogger> eventLoggerProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<EventParams> eventParamsProvider) {  
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventParamsProvider != null;
    this.eventParamsProvider = eventParamsProvider;
  }

  /**
   * Each call makes a new logger that registers itself on the bus.
   */
  @Override public ForegroundActivityLogger get() {    
    return new ForegroundActivityLogger(
        eventLoggerProvider.get(), eventBusProvider.get(), eventParamsProvider);
  }

  public static Factory<ForegroundActivityLogger> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<EventParams> eventParamsProvider) {  
    return new ForegroundActivityLogger_Factory(eventLoggerProvider, eventBusProvider, eventParamsProvider);
  }
}
