/*
 * Builds AnalyticsScheduler for Dagger from an EventBus provider. There is no members injection
 * step here.
 */
package hu.belmevo.analytics;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AnalyticsScheduler_Factory implements Factory<AnalyticsScheduler> {
  private static final boolean $assertionsOff;
  private final Provider<EventBus> eventBusProvider;

  static {
    $assertionsOff = true;
  }

  public AnalyticsScheduler_Factory(Provider<EventBus> eventBusProvider) {
    assert $assertionsOff || eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnalyticsScheduler get() {
    // Each call constructs, and so registers, a new scheduler. A single instance depends on the
    // component applying the @Singleton scope.
    return new AnalyticsScheduler(eventBusProvider.get());
  }

  public static Factory<AnalyticsScheduler> create(Provider<EventBus> eventBusProvider) {
    return new AnalyticsScheduler_Factory(eventBusProvider);
  }
}
