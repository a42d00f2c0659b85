/*
 * Fills an activity's injected fields from a fixed set of 33 providers that are handed in once,
 * through the constructor or create, and then kept. A call to injectMembers first checks the
 * activity for null and then passes it, with the matching provider, to the base injector's static
 * methods for each inherited field. After that it assigns the activity's own fields directly from
 * the remaining providers. The public static inject methods each repeat one of those direct
 * assignments, so a caller can fill a single field without building the whole injector. The
 * injector holds no state besides the final provider references, so one instance can inject any
 * number of activities.
 */
package hu.belmevo.tickets.viator;

import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.viatorsdk.ViatorApi;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import hu.belmevo.BaseBelmeVoActivity_MembersInjector;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.FormController;

/**
 * Fills the fields of a HotelPickupActivity from the providers it holds. The activity's own fields
 * come from five providers, and the fields it inherits are filled through
 * BaseBelmeVoActivity_MembersInjector. Each provider's get() is called once per injection, so
 * it is the provider, not this class, that decides whether instances are shared or fresh.
 */
public final class HotelPickupActivity_MembersInjector implements MembersInjector<HotelPickupActivity> {
  /**
   * Called once per activity instance to be filled; calling it again on the same instance calls
   * every provider's get() again and overwrites each field with whatever the providers return this
   * time.
   */
  @Override
  public void injectMembers(HotelPickupActivity instance) {
    // Checked before any provider is touched, so a null argument fails with no provider side
    // effects and no partially filled object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the activity's own fields. This keeps the same order as
    // a plain BaseBelmeVoActivity, so any provider whose get() depends on state set up by an
    // earlier provider sees that state.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guideProvider);
    // Each base call takes the provider object itself rather than a value, so the base injector
    // decides when get() runs; the pairing of method and provider is fixed here and must match the
    // field names in the base class.
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVoProvider);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance,
      purchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairsProvider);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance,
      locationHolderProvider);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance,
      activeFeedItemHolderProvider);
    // Two providers of the same EventBus type are passed here and three lines below; since the
    // types are equal, only their position in the constructor tells them apart, and swapping them
    // would still compile.
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxyProvider);
    BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(instance,
      activityScopeEventBusProvider);
    BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(instance,
      gpsDialogControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(instance,
      storageDialogControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(instance,
      mandatoryPermissionControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, preferencesProvider);
    BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(instance,
      preferredLanguageProvider);
    BaseBelmeVoActivity_MembersInjector.injectAppRatingController(instance,
      appRatingControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(instance,
      allowDataRoamingControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectSettings(instance, settingsProvider);
    BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider);
    BaseBelmeVoActivity_MembersInjector.injectTicketsController(instance,
      ticketsControllerProvider);
    // The three Boolean providers for rented, tablet and lite share one type, so swapped
    // constructor arguments compile without error and silently fill the wrong flag.
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rentedProvider);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tabletProvider);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, liteProvider);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance,
      restorePurchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactoryProvider);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProviderProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteServiceProvider);
    // The last inherited field; every field after this line is declared on the activity class
    // itself.
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundleProvider);
    // Written as a direct field store, so these fields must be visible from this package. If any
    // get() from here on throws, the inherited fields and any earlier own fields are already set
    // while the later ones remain at their defaults.
    instance.viator = viatorProvider.get();
    instance.viatorContext = viatorContextProvider.get();
    instance.viatorController = viatorControllerProvider.get();
    // The InputMethodManager comes from a provider like every other field, so tests or other
    // graphs can substitute their own instance through the constructor.
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.formController = formControllerProvider.get();
  }

  /**
   * Has no null check of its own. Under Java's evaluation order for a field store,
   * viatorProvider.get() still runs before a null instance raises NullPointerException.
   */
  public static void injectViator(HotelPickupActivity instance,
      Provider<ViatorApi> viatorProvider) {
    instance.viator = viatorProvider.get();
  }

  public static void injectViatorContext(HotelPickupActivity instance,
      Provider<ViatorContext> viatorContextProvider) {
    instance.viatorContext = viatorContextProvider.get();
  }

  public static void injectViatorController(HotelPickupActivity instance,
      Provider<ViatorApiCallController> viatorControllerProvider) {
    instance.viatorController = viatorControllerProvider.get();
  }

  public static void injectInputMethodManager(HotelPickupActivity instance,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static void injectFormController(HotelPickupActivity instance,
      Provider<FormController> formControllerProvider) {
    instance.formController = formControllerProvider.get();
  }

  /**
   * Takes its arguments in exactly the constructor's order and passes them through unchanged, so
   * the rules about same-typed providers apply here too. It returns the interface type, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<HotelPickupActivity> create(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<SettingsStore> keyValuePairsProvider, Provider<LocationSelector> locationHolderProvider, Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProxyProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> preferencesProvider, Provider<PreferredLanguage> preferredLanguageProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> ticketsControllerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProviderProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<ViatorApi> viatorProvider, Provider<ViatorContext> viatorContextProvider, Provider<ViatorApiCallController> viatorControllerProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<FormController> formControllerProvider) {
    return new HotelPickupActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProviderProvider, remoteServiceProvider, primaryBundleProvider, viatorProvider, viatorContextProvider, viatorControllerProvider, inputMethodManagerProvider, formControllerProvider);
  }

  /**
   * Every provider field is final and assigned once in the constructor, which is what lets one
   * injector be reused for many activities.
   */
  private final Provider<GuideController> guideProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  /**
   * The field name and the BundleListener type differ, so the match between provider and target
   * field rests only on argument position and the base injector method it is passed to.
   */
  private final Provider<BundleListener> purchaseControllerProvider;

  private final Provider<SettingsStore> keyValuePairsProvider;

  private final Provider<LocationSelector> locationHolderProvider;

  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;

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
   * This Boolean provider and the two that follow are unboxed or stored by base methods whose code
   * is elsewhere; a provider returning null here reaches those methods unchanged.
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
   * A String-typed provider; like the Boolean ones, it can only be told apart from another
   * provider of the same type by position.
   */
  private final Provider<String> primaryBundleProvider;

  /**
   * The first of the five providers used only for the activity's own fields, read directly in
   * injectMembers and in injectViator.
   */
  private final Provider<ViatorApi> viatorProvider;

  private final Provider<ViatorContext> viatorContextProvider;

  private final Provider<ViatorApiCallController> viatorControllerProvider;

  /**
   * Supplies the InputMethodManager; it is read once per injection, so changing the provider
   * affects only activities injected afterward.
   */
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<FormController> formControllerProvider;

  /**
   * The long parameter list is in the same order as the field declarations and the create method;
   * adding a dependency means changing all three consistently, or same-typed providers shift into
   * the wrong fields.
   */
  public HotelPickupActivity_MembersInjector(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<SettingsStore> keyValuePairsProvider, Provider<LocationSelector> locationHolderProvider, Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProxyProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> preferencesProvider, Provider<PreferredLanguage> preferredLanguageProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> ticketsControllerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProviderProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<ViatorApi> viatorProvider, Provider<ViatorContext> viatorContextProvider, Provider<ViatorApiCallController> viatorControllerProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<FormController> formControllerProvider) {
    // These asserts run only when the VM enables assertions; otherwise a null provider is stored,
    // and the failure shows up later as a NullPointerException when injectMembers calls its get().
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
    // From here through liteProvider, three Boolean providers are stored one after another, so a
    // wrong order in the caller is not caught by types or by these null asserts.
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
    assert viatorProvider != null;
    this.viatorProvider = viatorProvider;
    assert viatorContextProvider != null;
    this.viatorContextProvider = viatorContextProvider;
    assert viatorControllerProvider != null;
    this.viatorControllerProvider = viatorControllerProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    // This is the last of the checks; since every field is final, the compiler requires each one
    // to be assigned exactly once before the constructor returns.
    assert formControllerProvider != null;
    this.formControllerProvider = formControllerProvider;
  }
}
