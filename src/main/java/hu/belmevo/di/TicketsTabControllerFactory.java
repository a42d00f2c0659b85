/*
 * Supplies TicketsTabController instances by gathering seven dependencies from their providers and
 * passing them to module.provideTicketsTabController on every get(). Only the providers are held,
 * so nothing is fetched until a controller is asked for, and each call fetches all seven again.
 * create is the static way to obtain the factory.
 */
package hu.belmevo.di;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.tickets.TicketsTabController;
import hu.belmevo.tickets.ViatorContext;

import javax.inject.Provider;

/**
 * Hands out the TicketsTabController that the module builds from the tickets context, the city
 * selection and the DAOs.
 */
public final class TicketsTabControllerFactory implements Factory<TicketsTabController> {
  private final ActivityModule module;

  private final Provider<ViatorContext> viatorContextProvider;

  private final Provider<CitySelection> citySelectionProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<TourStore> tourStoreProvider;

  private final Provider<PoiDao> poiDaoProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  /**
   * Provides the Condition given to the module as its last argument; what it decides about the
   * tickets tab is left to the module.
   */
  private final Provider<Condition> shouldHideTicketsProvider;

  /**
   * Providers arrive in the module method's argument order, and get() forwards them in that same
   * order. The asserts reject a null provider only when the JVM runs with assertions enabled.
   */
  public TicketsTabControllerFactory(ActivityModule module, Provider<ViatorContext> viatorContextProvider, Provider<CitySelection> citySelectionProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<TourStore> tourStoreProvider, Provider<PoiDao> poiDaoProvider, Provider<BundleDao> bundleDaoProvider, Provider<Condition> shouldHideTicketsProvider) {
    assert module != null;
    this.module = module;
    assert viatorContextProvider != null;
    this.viatorContextProvider = viatorContextProvider;
    assert citySelectionProvider != null;
    this.citySelectionProvider = citySelectionProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert shouldHideTicketsProvider != null;
    this.shouldHideTicketsProvider = shouldHideTicketsProvider;
  }

  @Override
  public TicketsTabController get() {
    // Java evaluates the seven get() calls left to right, so dependencies are fetched in parameter
    // order. A null controller from the module raises a NullPointerException with the message
    // below rather than being injected.
    return Preconditions.checkNotNull(module.provideTicketsTabController(viatorContextProvider.get(), citySelectionProvider.get(), fragmentHelperProvider.get(), tourStoreProvider.get(), poiDaoProvider.get(), bundleDaoProvider.get(), shouldHideTicketsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory so callers need not name this class.
   */
  public static Factory<TicketsTabController> create(ActivityModule module, Provider<ViatorContext> viatorContextProvider, Provider<CitySelection> citySelectionProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<TourStore> tourStoreProvider, Provider<PoiDao> poiDaoProvider, Provider<BundleDao> bundleDaoProvider, Provider<Condition> shouldHideTicketsProvider) {
    return new TicketsTabControllerFactory(module, viatorContextProvider, citySelectionProvider, fragmentHelperProvider, tourStoreProvider, poiDaoProvider, bundleDaoProvider, shouldHideTicketsProvider);
  }
}
