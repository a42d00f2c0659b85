/*
 * Builds FlurryLogger instances for Dagger from six providers held in final fields. Each get()
 * call resolves the logger, event bus, city selection, guide controller and traveler group
 * providers at that moment. The EventParams provider itself is passed through, so FlurryLogger can
 * obtain parameter objects later rather than receiving one fixed instance. The static create
 * method only forwards to the constructor.
 */
package hu.belmevo.log.flurry;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.guide.GuideController;

import dagger.internal.Factory;

import hu.belmevo.group.TravelerGroup;
import hu.belmevo.log.EventLogger;

import javax.inject.Provider;

public final class FlurryLogger_Factory implements Factory<FlurryLogger> {
  private final Provider<EventLogger> loggerProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<CitySelection> cityProvider;
  private final Provider<GuideController> guideProvider;
  private final Provider<EventParams> eventParamsProvider;
  private final Provider<TravelerGroup> groupProvider;

  public FlurryLogger_Factory(
      Provider<EventLogger> loggerProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<CitySelection> cityProvider,
      Provider<GuideController> guideProvider,
      Provider<EventParams> eventParamsProvider,
      Provider<TravelerGroup> groupProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert eventParamsProvider != null;
    this.eventParamsProvider = eventParamsProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  /**
   * Every call builds a new FlurryLogger and asks each provider again, so any scoping of the
   * dependencies is decided by the providers, not here.
   */
  @Override public FlurryLogger get() {    
    // eventParamsProvider is handed over unresolved, unlike the other five arguments.
    return new FlurryLogger(
        loggerProvider.get(), eventBusProvider.get(), cityProvider.get(), guideProvider.get(), eventParamsProvider, groupProvider.get());
  }

  public static Factory<FlurryLogger> create(
      Provider<EventLogger> loggerProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<CitySelection> cityProvider,
      Provider<GuideController> guideProvider,
      Provider<EventParams> eventParamsProvider,
      Provider<TravelerGroup> groupProvider) {  
    return new FlurryLogger_Factory(loggerProvider, eventBusProvider, cityProvider, guideProvider, eventParamsProvider, groupProvider);
  }
}
