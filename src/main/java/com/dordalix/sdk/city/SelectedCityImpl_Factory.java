/*
 * Factory that creates SelectedCityImpl from providers of a settings store, an event bus and a
 * city DAO, plus a POI DAO wrapped with DoubleCheck.lazy. Each get call builds a new instance and
 * takes values from the first three providers at that moment. The POI DAO is resolved only when
 * its Lazy is first used, and that instance then reuses it. create is a static shortcut for the
 * constructor.
 */
package com.dordalix.sdk.city;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.poi.PoiDao;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SelectedCityImpl_Factory implements Factory<SelectedCityImpl> {
  private static final boolean $assertionsDisabled;
  private final Provider<SettingsStore> dataProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PoiDao> poiStoreProvider;
  private final Provider<CityDao> repositoryProvider;

  static {
    // Because this flag is true, every null check in the constructor short-circuits and null
    // providers are stored without an AssertionError.
    $assertionsDisabled = true;
  }

  public SelectedCityImpl_Factory(Provider<SettingsStore> dataProvider2, Provider<EventBus> eventBusProvider2, Provider<CityDao> repositoryProvider2, Provider<PoiDao> poiStoreProvider2) {
    if ($assertionsDisabled || dataProvider2 != null) {
      this.dataProvider = dataProvider2;
      if ($assertionsDisabled || eventBusProvider2 != null) {
        this.eventBusProvider = eventBusProvider2;
        if ($assertionsDisabled || repositoryProvider2 != null) {
          this.repositoryProvider = repositoryProvider2;
          if ($assertionsDisabled || poiStoreProvider2 != null) {
            this.poiStoreProvider = poiStoreProvider2;
            return;
          }
          throw new AssertionError();
        }
        throw new AssertionError();
      }
      throw new AssertionError();
    }
    throw new AssertionError();
  }

  @Override
  public SelectedCityImpl get() {
    // The argument order differs from the field order: settings, event bus, city DAO, then the
    // lazy POI DAO.
    return new SelectedCityImpl(this.dataProvider.get(), this.eventBusProvider.get(), this.repositoryProvider.get(), dagger.internal.DoubleCheck.lazy(this.poiStoreProvider));
  }

  public static Factory<SelectedCityImpl> create(Provider<SettingsStore> dataProvider2, Provider<EventBus> eventBusProvider2, Provider<CityDao> repositoryProvider2, Provider<PoiDao> poiStoreProvider2) {
    return new SelectedCityImpl_Factory(dataProvider2, eventBusProvider2, repositoryProvider2, poiStoreProvider2);
  }
}
