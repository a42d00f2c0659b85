/*
 * Dagger members injector for SinglePoiMapActivity, built in two layers. A supertype injector
 * fills everything BaseBelmeVoActivity declares, and this class adds only the playlist strategy
 * field. create takes every base-class provider plus the strategy provider, builds the base
 * injector with BaseBelmeVoActivity_MembersInjector.create, and wraps that injector together with
 * the strategy provider. injectMembers always runs the base injector before it sets the strategy.
 */
package hu.belmevo.map;

import android.content.SharedPreferences;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import hu.belmevo.BaseBelmeVoActivity;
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
import javax.inject.Provider;

/**
 * Fills the fields SinglePoiMapActivity inherits through BaseBelmeVoActivity's injector, then its
 * own playlist strategy.
 */
public final class SinglePoiMapActivity_MembersInjector implements MembersInjector<SinglePoiMapActivity> {
  /**
   * Holding the base injector instead of its providers means injectMembers needs no change when
   * BaseBelmeVoActivity's fields change; only create's parameter list follows them.
   */
  private final MembersInjector<BaseBelmeVoActivity> supertypeInjector;
  private final Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider;

  public SinglePoiMapActivity_MembersInjector(MembersInjector<BaseBelmeVoActivity> supertypeInjector,
      Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null argument appears as a
    // NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert playlistMediaEventHandlerStrategyProvider != null;
    this.playlistMediaEventHandlerStrategyProvider = playlistMediaEventHandlerStrategyProvider;
  }

  /**
   * The parameters repeat BaseBelmeVoActivity_MembersInjector.create's order, followed by the
   * strategy. Several parameters share a type: two Provider<EventBus> and three Provider<Boolean>.
   * A swapped pair of these compiles and quietly injects the wrong value.
   */
  public static MembersInjector<SinglePoiMapActivity> create(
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
      Provider<ImageProvider> imageSourceProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider) {
    // Only the last argument stays with this class. All the others are forwarded in the same order
    // to build the base injector.
    return new SinglePoiMapActivity_MembersInjector(
        BaseBelmeVoActivity_MembersInjector.create(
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
            imageSourceProvider,
            remoteServiceProvider,
            primaryBundleProvider),
        playlistMediaEventHandlerStrategyProvider);
  }

  @Override
  public void injectMembers(SinglePoiMapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base first: the base injector's null check and field writes complete before the strategy
    // field, which is always written last.
    supertypeInjector.injectMembers(instance);
    instance.playlistMediaEventHandlerStrategy = playlistMediaEventHandlerStrategyProvider.get();
  }

  public static void injectPlaylistMediaEventHandlerStrategy(SinglePoiMapActivity instance,
      Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider) {
    // Sets only the strategy field and touches no base-class field, for callers that fill the base
    // fields some other way.
    instance.playlistMediaEventHandlerStrategy = playlistMediaEventHandlerStrategyProvider.get();
  }
}
