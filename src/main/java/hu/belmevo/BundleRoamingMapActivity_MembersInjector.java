/*
 * Injects a BundleRoamingMapActivity as a two-link chain. create takes thirty-six providers for
 * the base plus one for the DAO and assembles that chain. injectMembers then runs the base link
 * before writing the activity's own field. The activity's loadBundle reads belmeVo, primaryBundle
 * and daoBundle, and all three hold values only after injectMembers has run on it.
 */
package hu.belmevo;

import android.content.SharedPreferences;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.toast.ToastHelper;
import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.group.GroupTravelController;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.news.NewsController;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import javax.inject.Provider;

/**
 * Fills the fields BundleRoamingMapActivity inherits, through RoamingMapActivityBase's injector,
 * then its own bundle DAO.
 */
public final class BundleRoamingMapActivity_MembersInjector implements MembersInjector<BundleRoamingMapActivity> {
  /**
   * Set once at construction and reused for every activity this injector fills. It writes all the
   * inherited fields.
   */
  private final MembersInjector<RoamingMapActivityBase> supertypeInjector;
  /**
   * The only provider kept here rather than passed to the base. It feeds the one field the
   * activity declares itself.
   */
  private final Provider<BundleDao> daoBundleProvider;

  /**
   * The asserts reject a null argument only when the JVM runs with assertions enabled. Otherwise a
   * null is stored and only fails later, as a NullPointerException at the first injectMembers.
   */
  public BundleRoamingMapActivity_MembersInjector(MembersInjector<RoamingMapActivityBase> supertypeInjector,
      Provider<BundleDao> daoBundleProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
  }

  /**
   * The parameters are the base injector's list in its exact order, with daoBundleProvider
   * appended last. Several share a type: rented, tablet, lite and developerToolsEnabled are all
   * Boolean providers, and eventBus and activityScopeEventBus are both EventBus providers. Only
   * position keeps each binding in its place, so swapping two of them still compiles and hands
   * each field the other's value.
   */
  public static MembersInjector<BundleRoamingMapActivity> create(
      Provider<GuideController> guideProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<SettingsStore> keyValuePairsProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<FeedItemHolder> activeFeedItemHolderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<EventBus> activityScopeEventBusProvider,
      Provider<GpsDialogController> gpsDialogControllerProvider,
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider,
      Provider<PermissionController> mandatoryPermissionControllerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferredLanguage> preferredLanguageProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<AllowDataRoamingController> allowDataRoamingControllerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<DealListener> ticketsControllerProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> tabletProvider,
      Provider<Boolean> liteProvider,
      Provider<NewsController> newsControllerProvider,
      Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<PoiHolderSource> poiContextProvider,
      Provider<GroupTravelController> groupTravelControllerProvider,
      Provider<TravelerGroup> travelerGroupProvider,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider,
      Provider<BundleDao> daoBundleProvider) {
    // Builds the base injector first and wraps it, so a single create call yields the complete
    // chain. Everything except daoBundleProvider, including belmeVoProvider and
    // primaryBundleProvider, is forwarded to the base unchanged.
    return new BundleRoamingMapActivity_MembersInjector(
        RoamingMapActivityBase_MembersInjector.create(
            guideProvider,
            belmeVoProvider,
            purchaseControllerProvider,
            keyValuePairsProvider,
            locationHolderProvider,
            activeFeedItemHolderProvider,
            eventBusProvider,
            databaseProxyProvider,
            activityScopeEventBusProvider,
            gpsDialogControllerProvider,
            storageDialogControllerProvider,
            mandatoryPermissionControllerProvider,
            preferencesProvider,
            preferredLanguageProvider,
            appRatingControllerProvider,
            allowDataRoamingControllerProvider,
            settingsProvider,
            fragmentHelperProvider,
            ticketsControllerProvider,
            rentedProvider,
            tabletProvider,
            liteProvider,
            newsControllerProvider,
            restorePurchaseControllerProvider,
            resourceFactoryProvider,
            imageProviderProvider,
            remoteServiceProvider,
            primaryBundleProvider,
            mediaQueueProvider,
            tracklogRecorderProvider,
            developerToolsEnabledProvider,
            toastHelperProvider,
            poiContextProvider,
            groupTravelControllerProvider,
            travelerGroupProvider,
            contextAwarePoiFilterProvider),
        daoBundleProvider);
  }

  @Override
  public void injectMembers(BundleRoamingMapActivity instance) {
    // Rejecting null before delegating means neither link of the chain writes anything, and no
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so by the time daoBundle is assigned, the inherited fields that
    // loadBundle also reads are already set.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so each activity receives whatever the binding hands out
    // at that moment. Whether two activities share one DAO is decided by the binding, not by this
    // class.
    instance.daoBundle = daoBundleProvider.get();
  }
}
