/*
 * Dagger factory for GoogleAnalyticsAndAdWordsAwareDaoEvent. It holds one provider per constructor
 * argument plus a members injector, and get combines them into a new instance.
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

public final class GoogleAnalyticsAndAdWordsAwareDaoEvent_Factory implements Factory<GoogleAnalyticsAndAdWordsAwareDaoEvent> {
  /**
   * Runs on the object after construction; the seven providers below feed the constructor in
   * declaration order.
   */
  private final MembersInjector<GoogleAnalyticsAndAdWordsAwareDaoEvent> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<String> marketIdProvider;

  public GoogleAnalyticsAndAdWordsAwareDaoEvent_Factory(
      MembersInjector<GoogleAnalyticsAndAdWordsAwareDaoEvent> membersInjector,
      Provider<Application> applicationProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<String> marketIdProvider) {  
    // The null checks run only with Java assertions enabled; without them a null provider surfaces
    // as an exception on the first get.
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
  public GoogleAnalyticsAndAdWordsAwareDaoEvent get() {  
    // Every call pulls a value from each of the seven providers and builds a new object. Its
    // constructor chains through to DaoEventImpl, which opens the database and counts stored
    // events. The result is not cached, so repeated calls repeat that work.
    return MembersInjectors.injectMembers(membersInjector, new GoogleAnalyticsAndAdWordsAwareDaoEvent(applicationProvider.get(), mapperProvider.get(), eventBusProvider.get(), settingsProvider.get(), trackerProvider.get(), bundleDaoProvider.get(), marketIdProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same eight arguments in the same order.
   */
  public static Factory<GoogleAnalyticsAndAdWordsAwareDaoEvent> create(
      MembersInjector<GoogleAnalyticsAndAdWordsAwareDaoEvent> membersInjector,
      Provider<Application> applicationProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingsStore> settingsProvider,
      Provider<Tracker> trackerProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<String> marketIdProvider) {  
    return new GoogleAnalyticsAndAdWordsAwareDaoEvent_Factory(membersInjector, applicationProvider, mapperProvider, eventBusProvider, settingsProvider, trackerProvider, bundleDaoProvider, marketIdProvider);
  }

}
