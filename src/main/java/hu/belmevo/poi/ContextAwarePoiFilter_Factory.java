/*
 * Dagger factory that builds a ContextAwarePoiFilter from five providers on every get. get itself
 * does no caching, so each call constructs a new filter and registers it on the event bus.
 */
package hu.belmevo.poi;

import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ContextAwarePoiFilter_Factory implements Factory<ContextAwarePoiFilter> {
  /**
   * The flag is fixed to true, so the null checks below are skipped, and a null provider only
   * shows up as an exception in get.
   */
  private static final boolean $assertionsDisabled = true;
  private final Provider<EventBus> eventBusProvider;
  /**
   * This feeds the TourStore parameter, which the filter keeps as tours.
   */
  private final Provider<TourStore> tourRepositoryProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<TourSelection> tourModelProvider;
  private final Provider<SelectedBundle> bundleManagerProvider;

  public ContextAwarePoiFilter_Factory(Provider<EventBus> eventBusProvider, Provider<TourStore> tourRepositoryProvider, Provider<BundleDao> bundleDaoProvider, Provider<TourSelection> tourModelProvider, Provider<SelectedBundle> bundleManagerProvider) {
    if (!$assertionsDisabled && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsDisabled && tourRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.tourRepositoryProvider = tourRepositoryProvider;
    if (!$assertionsDisabled && bundleDaoProvider == null) {
      throw new AssertionError();
    }
    this.bundleDaoProvider = bundleDaoProvider;
    if (!$assertionsDisabled && tourModelProvider == null) {
      throw new AssertionError();
    }
    this.tourModelProvider = tourModelProvider;
    if (!$assertionsDisabled && bundleManagerProvider == null) {
      throw new AssertionError();
    }
    this.bundleManagerProvider = bundleManagerProvider;
  }

  @Override
  public ContextAwarePoiFilter get() {
    // Argument order must match the constructor: bus, tour store, bundle DAO, tour selection,
    // selected bundle. Every call also registers the new object on the bus it receives.
    return new ContextAwarePoiFilter(eventBusProvider.get(), tourRepositoryProvider.get(), bundleDaoProvider.get(), tourModelProvider.get(), bundleManagerProvider.get());
  }

  /**
   * Static entry point that stores the providers and resolves none of them until get.
   */
  public static Factory<ContextAwarePoiFilter> create(Provider<EventBus> eventBusProvider, Provider<TourStore> tourRepositoryProvider, Provider<BundleDao> bundleDaoProvider, Provider<TourSelection> tourModelProvider, Provider<SelectedBundle> bundleManagerProvider) {
    return new ContextAwarePoiFilter_Factory(eventBusProvider, tourRepositoryProvider, bundleDaoProvider, tourModelProvider, bundleManagerProvider);
  }
}
