/*
 * Fills the injectable fields of a VenueActivity from thirty-four javax.inject providers. A caller
 * builds the injector once through create, which stores every provider. It then calls
 * injectMembers on an activity, which asks each provider for a value in field declaration order
 * and writes the result straight into the matching activity field. The injector keeps no state
 * beyond its final provider references, so one injector can be reused for several activity
 * instances. The two static inject methods each set a single field and need no injector instance.
 */
package hu.belmevo;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.SettingsStore;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.news.NewsController;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.tickets.TicketsTabController;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for VenueActivity. Because this class writes the
 * activity's fields directly from outside, those fields must stay visible to it, meaning not
 * private, and both classes must stay in the hu.belmevo package unless the fields become public.
 */
public final class VenueActivity_MembersInjector implements MembersInjector<VenueActivity> {
  /**
   * Each field keeps a provider rather than a value. Values are fetched only when injectMembers
   * runs, once per call, never at construction.
   */
  private final Provider<GuideController> guideProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  /**
   * The activity's purchaseController field receives whatever BundleListener this provider
   * supplies. The type has to match the field, and the name does not. The same holds for
   * ticketsControllerProvider, which is typed DealListener.
   */
  private final Provider<BundleListener> purchaseControllerProvider;

  private final Provider<SettingsStore> keyValuePairsProvider;

  private final Provider<LocationSelector> locationHolderProvider;

  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;

  /**
   * Both this and activityScopeEventBusProvider are Provider<EventBus>. Which bus ends up in
   * eventBus and which in activityScopeEventBus depends only on argument position in the
   * constructor and in create, because the types are identical.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DatabaseProvider> databaseProxyProvider;

  private final Provider<EventBus> activityScopeEventBusProvider;

  private final Provider<GpsDialogController> gpsDialogControllerProvider;

  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;

  private final Provider<PermissionController> mandatoryPermissionControllerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PreferredLanguage> preferredLanguageProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<DealListener> ticketsControllerProvider;

  /**
   * rentedProvider, tabletProvider and liteProvider are all Provider<Boolean>. Swapping two of
   * them in a call to create still compiles but silently exchanges the flags the activity sees.
   */
  private final Provider<Boolean> rentedProvider;

  private final Provider<Boolean> tabletProvider;

  private final Provider<Boolean> liteProvider;

  private final Provider<NewsController> newsControllerProvider;

  private final Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider;

  private final Provider<ResourceFactory> resourceFactoryProvider;

  private final Provider<ImageProvider> imageProviderProvider;

  private final Provider<RemoteService> remoteServiceProvider;

  /**
   * Within this class, only argument position separates this Provider<String> from any other
   * string binding. The same holds for the Provider<Integer> used for toolbarHeight.
   */
  private final Provider<String> primaryBundleProvider;

  private final Provider<WebPageFragmentFactory> webPageFragmentFactoryProvider;

  private final Provider<WebPageController> controllerProvider;

  private final Provider<TravelerGroup> travelerGroupProvider;

  private final Provider<Integer> toolbarHeightProvider;

  private final Provider<TicketsTabController> ticketsTabControllerProvider;

  private final Provider<DaoFoursquarePoi> daoFoursquarePoiProvider;

  /**
   * Takes the providers in the same order as the fields are declared. Each assert runs only when
   * the JVM has assertions enabled, so in a normal run a null provider is stored anyway. It then
   * surfaces as a NullPointerException at the first injectMembers call rather than here.
   */
  public VenueActivity_MembersInjector(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<SettingsStore> keyValuePairsProvider, Provider<LocationSelector> locationHolderProvider, Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProxyProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> preferencesProvider, Provider<PreferredLanguage> preferredLanguageProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> ticketsControllerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProviderProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<WebPageFragmentFactory> webPageFragmentFactoryProvider, Provider<WebPageController> controllerProvider, Provider<TravelerGroup> travelerGroupProvider, Provider<Integer> toolbarHeightProvider, Provider<TicketsTabController> ticketsTabControllerProvider, Provider<DaoFoursquarePoi> daoFoursquarePoiProvider) {  
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert keyValuePairsProvider != null;
    this.keyValuePairsProvider = keyValuePairsProvider;
    assert locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert activeFeedItemHolderProvider != null;
    this.activeFeedItemHolderProvider = activeFeedItemHolderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert activityScopeEventBusProvider != null;
    this.activityScopeEventBusProvider = activityScopeEventBusProvider;
    assert gpsDialogControllerProvider != null;
    this.gpsDialogControllerProvider = gpsDialogControllerProvider;
    assert storageDialogControllerProvider != null;
    this.storageDialogControllerProvider = storageDialogControllerProvider;
    assert mandatoryPermissionControllerProvider != null;
    this.mandatoryPermissionControllerProvider = mandatoryPermissionControllerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert preferredLanguageProvider != null;
    this.preferredLanguageProvider = preferredLanguageProvider;
    assert appRatingControllerProvider != null;
    this.appRatingControllerProvider = appRatingControllerProvider;
    assert allowDataRoamingControllerProvider != null;
    this.allowDataRoamingControllerProvider = allowDataRoamingControllerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert rentedProvider != null;
    this.rentedProvider = rentedProvider;
    assert tabletProvider != null;
    this.tabletProvider = tabletProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
    assert newsControllerProvider != null;
    this.newsControllerProvider = newsControllerProvider;
    assert restorePurchaseControllerProvider != null;
    this.restorePurchaseControllerProvider = restorePurchaseControllerProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundleProvider = primaryBundleProvider;
    assert webPageFragmentFactoryProvider != null;
    this.webPageFragmentFactoryProvider = webPageFragmentFactoryProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert toolbarHeightProvider != null;
    this.toolbarHeightProvider = toolbarHeightProvider;
    assert ticketsTabControllerProvider != null;
    this.ticketsTabControllerProvider = ticketsTabControllerProvider;
    assert daoFoursquarePoiProvider != null;
    this.daoFoursquarePoiProvider = daoFoursquarePoiProvider;
  }

  /**
   * Static factory that passes its arguments unchanged and in the same order to the constructor,
   * returning the result typed as the MembersInjector interface. A new dependency must be added at
   * the same position here, in the constructor, as a field and in injectMembers, or values land in
   * the wrong fields.
   */
  public static MembersInjector<VenueActivity> create(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<SettingsStore> keyValuePairsProvider, Provider<LocationSelector> locationHolderProvider, Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProxyProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> preferencesProvider, Provider<PreferredLanguage> preferredLanguageProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> ticketsControllerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProviderProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<WebPageFragmentFactory> webPageFragmentFactoryProvider, Provider<WebPageController> controllerProvider, Provider<TravelerGroup> travelerGroupProvider, Provider<Integer> toolbarHeightProvider, Provider<TicketsTabController> ticketsTabControllerProvider, Provider<DaoFoursquarePoi> daoFoursquarePoiProvider) {  
      return new VenueActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProviderProvider, remoteServiceProvider, primaryBundleProvider, webPageFragmentFactoryProvider, controllerProvider, travelerGroupProvider, toolbarHeightProvider, ticketsTabControllerProvider, daoFoursquarePoiProvider);
  }

  /**
   * Each call re-fetches all thirty-four values and overwrites the activity's fields. Calling it
   * twice on one activity therefore replaces every injected reference with whatever the providers
   * return the second time.
   */
  @Override
  public void injectMembers(VenueActivity instance) {
    // A null target is rejected with a descriptive message before any provider is touched, so no
    // get() call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every get() is called anew at this point, so the activity receives what each provider yields
    // at this moment. If one get() throws, the fields after it keep their earlier values and the
    // activity is left only partly injected.
    instance.guide = guideProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.keyValuePairs = keyValuePairsProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.databaseProxy = databaseProxyProvider.get();
    // Fetched independently of eventBus above. The activity holds two separate references even if
    // both providers happen to return the same bus.
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
    instance.gpsDialogController = gpsDialogControllerProvider.get();
    instance.storageDialogController = storageDialogControllerProvider.get();
    instance.mandatoryPermissionController = mandatoryPermissionControllerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.preferredLanguage = preferredLanguageProvider.get();
    instance.appRatingController = appRatingControllerProvider.get();
    instance.allowDataRoamingController = allowDataRoamingControllerProvider.get();
    instance.settings = settingsProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.ticketsController = ticketsControllerProvider.get();
    instance.rented = rentedProvider.get();
    instance.tablet = tabletProvider.get();
    instance.lite = liteProvider.get();
    instance.newsController = newsControllerProvider.get();
    instance.restorePurchaseController = restorePurchaseControllerProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.remoteService = remoteServiceProvider.get();
    instance.primaryBundle = primaryBundleProvider.get();
    instance.webPageFragmentFactory = webPageFragmentFactoryProvider.get();
    // The generic controller field receives the WebPageController, and webPageFragmentFactory on
    // the line before comes from its own provider. The two are fetched separately and not linked
    // here.
    instance.controller = controllerProvider.get();
    instance.travelerGroup = travelerGroupProvider.get();
    instance.toolbarHeight = toolbarHeightProvider.get();
    instance.ticketsTabController = ticketsTabControllerProvider.get();
    // The last assignment matches the last constructor parameter. Keeping the field order, the
    // constructor order and this order identical is what makes the file easy to check by eye.
    instance.daoFoursquarePoi = daoFoursquarePoiProvider.get();
  }

  /**
   * Sets only ticketsTabController from the given provider and leaves all other fields untouched.
   * There is no null check on instance, so a null activity fails with a NullPointerException at
   * the field write.
   */
  public static void injectTicketsTabController(VenueActivity instance, Provider<TicketsTabController> ticketsTabControllerProvider) {
    instance.ticketsTabController = ticketsTabControllerProvider.get();
  }

  /**
   * Follows the same single-field pattern for daoFoursquarePoi, calling get() once and writing the
   * result without checking instance for null.
   */
  public static void injectDaoFoursquarePoi(VenueActivity instance, Provider<DaoFoursquarePoi> daoFoursquarePoiProvider) {
    instance.daoFoursquarePoi = daoFoursquarePoiProvider.get();
  }
}
