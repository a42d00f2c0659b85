/*
 * Supplies SoftResetJob instances for Dagger: it keeps one provider per constructor dependency,
 * and each get() returns a new job built from the values those providers give at that moment.
 */
package hu.belmevo.reset;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.TourGraphStore;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SoftResetJob_Factory implements Factory<SoftResetJob> {
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<TourGraphStore> tourStoreProvider;
  private final Provider<PoiDao> poiStoreProvider;
  private final Provider<EventBus> eventBusProvider;

  public SoftResetJob_Factory(
      Provider<DatabaseProvider> databaseProvider,
      Provider<TourGraphStore> tourStoreProvider,
      Provider<PoiDao> poiStoreProvider,
      Provider<EventBus> eventBusProvider) {
    // Null checks apply only with assertions enabled; otherwise a null provider fails on the first
    // get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert poiStoreProvider != null;
    this.poiStoreProvider = poiStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SoftResetJob get() {
    return new SoftResetJob(
        databaseProvider.get(), tourStoreProvider.get(), poiStoreProvider.get(), eventBusProvider.get());
  }

  /**
   * Static creator that passes its providers unchanged to the constructor.
   */
  public static Factory<SoftResetJob> create(
      Provider<DatabaseProvider> databaseProvider,
      Provider<TourGraphStore> tourStoreProvider,
      Provider<PoiDao> poiStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new SoftResetJob_Factory(
        databaseProvider, tourStoreProvider, poiStoreProvider, eventBusProvider);
  }
}
