/*
 * Creates TicketsTabController instances for Dagger from one Provider per constructor argument.
 * The constructor or the static create method stores the seven providers. On each get(), every
 * provider is called in parameter order and a new controller is returned, so this factory adds no
 * scoping or caching of its own.
 */
package hu.belmevo.tickets;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsTabController_Factory implements Factory<TicketsTabController> {
  /**
   * Assigned true in the static block, so every null check in the constructor evaluates to false
   * and never throws.
   */
  private static final boolean $assertionsOff;
  private final Provider<ViatorContext> viatorContextProvider;
  private final Provider<CitySelection> citySelectionProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<TourStore> tourStoreProvider;
  private final Provider<PoiDao> poiDaoProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<Condition> shouldHideTicketsProvider;

  static {
    $assertionsOff = true;
  }

  public TicketsTabController_Factory(
      Provider<ViatorContext> viatorContextProvider,
      Provider<CitySelection> citySelectionProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<PoiDao> poiDaoProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<Condition> shouldHideTicketsProvider) {
    // Like the checks after it, this is skipped; a null provider is stored and only fails later,
    // when get() dereferences it.
    if (!$assertionsOff && viatorContextProvider == null) {
      throw new AssertionError();
    }
    this.viatorContextProvider = viatorContextProvider;
    if (!$assertionsOff && citySelectionProvider == null) {
      throw new AssertionError();
    }
    this.citySelectionProvider = citySelectionProvider;
    if (!$assertionsOff && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
    if (!$assertionsOff && tourStoreProvider == null) {
      throw new AssertionError();
    }
    this.tourStoreProvider = tourStoreProvider;
    if (!$assertionsOff && poiDaoProvider == null) {
      throw new AssertionError();
    }
    this.poiDaoProvider = poiDaoProvider;
    if (!$assertionsOff && bundleDaoProvider == null) {
      throw new AssertionError();
    }
    this.bundleDaoProvider = bundleDaoProvider;
    if (!$assertionsOff && shouldHideTicketsProvider == null) {
      throw new AssertionError();
    }
    this.shouldHideTicketsProvider = shouldHideTicketsProvider;
  }

  @Override
  public TicketsTabController get() {
    // Each call invokes all seven providers and builds a separate controller; whether the
    // dependencies are shared is up to the providers.
    return new TicketsTabController(
        viatorContextProvider.get(),
        citySelectionProvider.get(),
        fragmentHelperProvider.get(),
        tourStoreProvider.get(),
        poiDaoProvider.get(),
        bundleDaoProvider.get(),
        shouldHideTicketsProvider.get());
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface so callers depend only
   * on that type.
   */
  public static Factory<TicketsTabController> create(
      Provider<ViatorContext> viatorContextProvider,
      Provider<CitySelection> citySelectionProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<PoiDao> poiDaoProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<Condition> shouldHideTicketsProvider) {
    return new TicketsTabController_Factory(
        viatorContextProvider,
        citySelectionProvider,
        fragmentHelperProvider,
        tourStoreProvider,
        poiDaoProvider,
        bundleDaoProvider,
        shouldHideTicketsProvider);
  }
}
