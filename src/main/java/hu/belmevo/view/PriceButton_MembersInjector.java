/*
 * Fills the @Inject fields of a PriceButton from nine providers. The constructor, or the static
 * create method, stores one provider per field. injectMembers then calls each provider once and
 * writes each result into the matching package-private field, in declaration order. The static
 * inject methods each set one field, for callers that need a single dependency set or replaced.
 */
package hu.belmevo.view;

import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.network.NetworkRestriction;

import javax.inject.Provider;

public final class PriceButton_MembersInjector implements MembersInjector<PriceButton> {

  /**
   * Each provider fills the PriceButton field of the same base name; for example eventBusProvider
   * fills eventBus.
   */
  private final Provider<BundleListener> purchaseControllerProvider;

  /**
   * The presenter arrives through the PriceButtonPresenter interface, so the button gets whatever
   * binding the graph holds.
   */
  private final Provider<PriceButtonPresenter> priceButtonPresenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TourStore> daoTourProvider;

  private final Provider<BundleDao> daoBundleProvider;

  private final Provider<SearchForTourUpgrade> refreshCheckerProvider;

  private final Provider<InternetAvailable> internetAvailableProvider;

  private final Provider<NetworkRestriction> networkRestrictionProvider;

  private final Provider<PreferredLanguage> preferredLanguageProvider;

  public PriceButton_MembersInjector(
      Provider<BundleListener> purchaseControllerProvider,
      Provider<PriceButtonPresenter> priceButtonPresenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TourStore> daoTourProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<SearchForTourUpgrade> refreshCheckerProvider,
      Provider<InternetAvailable> internetAvailableProvider,
      Provider<NetworkRestriction> networkRestrictionProvider,
      Provider<PreferredLanguage> preferredLanguageProvider) {
    // Null providers are caught here only with assertions enabled; otherwise they fail later with
    // a NullPointerException in injectMembers.
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert priceButtonPresenterProvider != null;
    this.priceButtonPresenterProvider = priceButtonPresenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert daoTourProvider != null;
    this.daoTourProvider = daoTourProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert refreshCheckerProvider != null;
    this.refreshCheckerProvider = refreshCheckerProvider;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert preferredLanguageProvider != null;
    this.preferredLanguageProvider = preferredLanguageProvider;
  }

  /**
   * Same as the constructor; the argument order must match the nine fields.
   */
  public static MembersInjector<PriceButton> create(
      Provider<BundleListener> purchaseControllerProvider,
      Provider<PriceButtonPresenter> priceButtonPresenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TourStore> daoTourProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<SearchForTourUpgrade> refreshCheckerProvider,
      Provider<InternetAvailable> internetAvailableProvider,
      Provider<NetworkRestriction> networkRestrictionProvider,
      Provider<PreferredLanguage> preferredLanguageProvider) {
    return new PriceButton_MembersInjector(
        purchaseControllerProvider,
        priceButtonPresenterProvider,
        eventBusProvider,
        daoTourProvider,
        daoBundleProvider,
        refreshCheckerProvider,
        internetAvailableProvider,
        networkRestrictionProvider,
        preferredLanguageProvider);
  }

  @Override
  public void injectMembers(PriceButton instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called anew for each injection, so two buttons share an object only if the provider
    // returns the same one.
    instance.purchaseController = purchaseControllerProvider.get();
    instance.priceButtonPresenter = priceButtonPresenterProvider.get();
    // eventBus has to be in place before the button's window callbacks, which register and
    // unregister with it.
    instance.eventBus = eventBusProvider.get();
    instance.daoTour = daoTourProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    instance.refreshChecker = refreshCheckerProvider.get();
    instance.internetAvailable = internetAvailableProvider.get();
    instance.networkRestriction = networkRestrictionProvider.get();
    instance.preferredLanguage = preferredLanguageProvider.get();
  }

  /**
   * Asks the provider once and overwrites purchaseController, leaving the other fields as they
   * are.
   */
  public static void injectPurchaseController(
      PriceButton instance, Provider<BundleListener> purchaseControllerProvider) {
    instance.purchaseController = purchaseControllerProvider.get();
  }

  public static void injectPriceButtonPresenter(
      PriceButton instance, Provider<PriceButtonPresenter> priceButtonPresenterProvider) {
    // A presenter swapped in this way receives a bundle only on the next setBundle call.
    instance.priceButtonPresenter = priceButtonPresenterProvider.get();
  }

  public static void injectEventBus(PriceButton instance, Provider<EventBus> eventBusProvider) {
    // Registration calls go to whatever bus this field holds at that moment, so set it before the
    // view is attached.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDaoTour(PriceButton instance, Provider<TourStore> daoTourProvider) {
    // daoTour is read in checkForUpdates to load the tour record for an update search.
    instance.daoTour = daoTourProvider.get();
  }

  public static void injectDaoBundle(PriceButton instance, Provider<BundleDao> daoBundleProvider) {
    // daoBundle is read by setTourId to map a single-tour bundle's row id to its tour id.
    instance.daoBundle = daoBundleProvider.get();
  }

  public static void injectRefreshChecker(
      PriceButton instance, Provider<SearchForTourUpgrade> refreshCheckerProvider) {
    // refreshChecker receives the tour record and the bundle language when a search starts.
    instance.refreshChecker = refreshCheckerProvider.get();
  }

  public static void injectInternetAvailable(
      PriceButton instance, Provider<InternetAvailable> internetAvailableProvider) {
    // internetAvailable must report satisfied for an update search to start.
    instance.internetAvailable = internetAvailableProvider.get();
  }

  public static void injectNetworkRestriction(
      PriceButton instance, Provider<NetworkRestriction> networkRestrictionProvider) {
    // networkRestriction blocks the search while it reports satisfied.
    instance.networkRestriction = networkRestrictionProvider.get();
  }

  public static void injectPreferredLanguage(
      PriceButton instance, Provider<PreferredLanguage> preferredLanguageProvider) {
    // preferredLanguage is initialised on every refreshView call, before the null-bundle check.
    instance.preferredLanguage = preferredLanguageProvider.get();
  }
}
