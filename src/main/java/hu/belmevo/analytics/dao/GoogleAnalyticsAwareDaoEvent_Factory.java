/*
 * Dagger factory for GoogleAnalyticsAwareDaoEvent that keeps a provider for each of its seven
 * constructor arguments plus a members injector, and uses them in get to build each instance.
 */
package hu.belmevo.analytics.dao;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.Tracker;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GoogleAnalyticsAwareDaoEvent_Factory implements Factory<GoogleAnalyticsAwareDaoEvent> {
  /**
   * Applied to each newly built object, after the constructor has received its seven provider
   * values.
   */
  private final MembersInjector<GoogleAnalyticsAwareDaoEvent> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<String> marketIdProvider;

  public GoogleAnalyticsAwareDaoEvent_Factory(
      MembersInjector<GoogleAnalyticsAwareDaoEvent> membersInjector,
      Provider<Application> applicationProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<String> marketIdProvider) {  
    // These checks work only when assertions are enabled at runtime; if they are disabled, a null
    // provider fails when get first dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert marketIdProvider != null;
    this.marketIdProvider = marketIdProvider;
  }

  @Override
  public GoogleAnalyticsAwareDaoEvent get() {  
    // Each call creates a distinct object from fresh provider values. Construction runs the
    // DaoEventImpl constructor, which opens the database and reads the current row count. The
    // factory holds no reference to the result.
    return MembersInjectors.injectMembers(membersInjector, new GoogleAnalyticsAwareDaoEvent(applicationProvider.get(), mapperProvider.get(), eventBusProvider.get(), settingsProvider.get(), trackerProvider.get(), bundleDaoProvider.get(), marketIdProvider.get()));
  }

  /**
   * Static helper equivalent to calling the constructor with the same eight arguments.
   */
  public static Factory<GoogleAnalyticsAwareDaoEvent> create(
      MembersInjector<GoogleAnalyticsAwareDaoEvent> membersInjector,
      Provider<Application> applicationProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<String> marketIdProvider) {  
    return new GoogleAnalyticsAwareDaoEvent_Factory(membersInjector, applicationProvider, mapperProvider, eventBusProvider, settingsProvider, trackerProvider, bundleDaoProvider, marketIdProvider);
  }

}
