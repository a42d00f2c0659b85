/*
 * Supplies TracklogRecorderImpl instances for Dagger. get() reads one value from each of eight
 * providers and passes them to the constructor in parameter order, and create builds this supplier
 * from those providers.
 */
package hu.belmevo.feed;

import android.content.SharedPreferences;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.TracklogDao;

import javax.inject.Provider;

public final class TracklogRecorderImpl_Factory implements Factory<TracklogRecorderImpl> {
  /**
   * Stored as providers, so values are fetched at each get() and not when this supplier is built.
   */
  private final Provider<DaoActiveFeedItemAsync> activeFeedItemDaoProvider;
  private final Provider<FeedItemHolder> feedItemHolderProvider;
  private final Provider<TracklogDao> trackPointDaoProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<LocationSelector> locationSelectorProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * The IS_RENTED flag arrives boxed and is unboxed when passed to the constructor, so this
   * provider must not yield null, or get() throws a NullPointerException.
   */
  private final Provider<Boolean> isRentedProvider;
  private final Provider<TimeProvider> settingsProvider;

  public TracklogRecorderImpl_Factory(Provider<DaoActiveFeedItemAsync> activeFeedItemDaoProvider,
                                      Provider<FeedItemHolder> feedItemHolderProvider, Provider<TracklogDao> trackPointDaoProvider,
                                      Provider<EventBus> eventBusProvider, Provider<LocationSelector> locationSelectorProvider,
                                      Provider<SharedPreferences> preferencesProvider, Provider<Boolean> isRentedProvider,
                                      Provider<TimeProvider> settingsProvider) {
    // Assertions run only when enabled at runtime; otherwise null providers are accepted here and
    // fail at the first get().
    assert activeFeedItemDaoProvider != null;
    this.activeFeedItemDaoProvider = activeFeedItemDaoProvider;
    assert feedItemHolderProvider != null;
    this.feedItemHolderProvider = feedItemHolderProvider;
    assert trackPointDaoProvider != null;
    this.trackPointDaoProvider = trackPointDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert locationSelectorProvider != null;
    this.locationSelectorProvider = locationSelectorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert isRentedProvider != null;
    this.isRentedProvider = isRentedProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call constructs a new recorder. Construction reads TRACKING_ENABLED from preferences and,
   * unless rented, registers the new object on the EventBus, so every extra call adds another
   * subscriber.
   */
  @Override
  public TracklogRecorderImpl get() {
    // Argument order follows the constructor: the named boolean is seventh, between the
    // preferences and the time provider.
    return new TracklogRecorderImpl(
        activeFeedItemDaoProvider.get(),
        feedItemHolderProvider.get(),
        trackPointDaoProvider.get(),
        eventBusProvider.get(),
        locationSelectorProvider.get(),
        preferencesProvider.get(),
        isRentedProvider.get(),
        settingsProvider.get());
  }

  /**
   * Forwards the eight providers unchanged into a new supplier; no provider is queried until get()
   * is called.
   */
  public static Factory<TracklogRecorderImpl> create(Provider<DaoActiveFeedItemAsync> activeFeedItemDaoProvider,
                                                     Provider<FeedItemHolder> feedItemHolderProvider, Provider<TracklogDao> trackPointDaoProvider,
                                                     Provider<EventBus> eventBusProvider, Provider<LocationSelector> locationSelectorProvider,
                                                     Provider<SharedPreferences> preferencesProvider, Provider<Boolean> isRentedProvider,
                                                     Provider<TimeProvider> settingsProvider) {
    return new TracklogRecorderImpl_Factory(
        activeFeedItemDaoProvider,
        feedItemHolderProvider,
        trackPointDaoProvider,
        eventBusProvider,
        locationSelectorProvider,
        preferencesProvider,
        isRentedProvider,
        settingsProvider);
  }
}
