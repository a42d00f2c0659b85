/*
 * Dagger factory that builds a DaoEventImpl from four providers and then runs member injection on
 * the new instance.
 */
package hu.belmevo.analytics.dao;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DaoEventImpl_Factory implements Factory<DaoEventImpl> {
  /**
   * Applies any field or method injection to the finished object; the constructor parameters cover
   * the class's own dependencies.
   */
  private final MembersInjector<DaoEventImpl> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SettingsStore> settingsProvider;

  public DaoEventImpl_Factory(MembersInjector<DaoEventImpl> membersInjector,
      Provider<Application> applicationProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingsStore> settingsProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, when get calls it.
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
  }

  @Override
  public DaoEventImpl get() {  
    // Each call asks every provider for a value and constructs a new DaoEventImpl. Nothing is
    // cached here, so two calls yield two objects, each opening the database and counting its
    // rows.
    return MembersInjectors.injectMembers(membersInjector, new DaoEventImpl(applicationProvider.get(), mapperProvider.get(), eventBusProvider.get(), settingsProvider.get()));
  }

  /**
   * Static equivalent of the constructor, with the same non-null expectations.
   */
  public static Factory<DaoEventImpl> create(MembersInjector<DaoEventImpl> membersInjector,
      Provider<Application> applicationProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingsStore> settingsProvider) {  
    return new DaoEventImpl_Factory(membersInjector, applicationProvider, mapperProvider, eventBusProvider, settingsProvider);
  }

}
