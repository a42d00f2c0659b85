/*
 * Fills the dependency fields of a VideoPlayerActivity from a fixed set of javax.inject Providers,
 * as Dagger's MembersInjector contract requires. The Providers are handed in once, through create
 * or the constructor, and kept in final fields. Every injectMembers call then asks each Provider
 * for a value and writes it into the matching field of the activity. The static inject methods set
 * one field at a time for callers that need only that one. No state is shared between calls beyond
 * the stored Providers.
 */
package hu.belmevo;

import android.content.SharedPreferences;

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
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.media.player.VideoPlayerFragment;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;

import dagger.MembersInjector;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities, because each injectMembers call reads fresh
 * values from the stored Providers rather than caching them here.
 */
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * Two Providers share the EventBus type, so only their position in the constructor and create
   * parameter lists tells them apart from activityScopeEventBus.
   */
  private final Provider<de.greenrobot.event.EventBus> eventBus;
  private final Provider<DatabaseProvider> databaseProxy;
  /**
   * Swapping this argument with eventBus at a call site still compiles, but the activity would
   * then register with and post to the wrong bus.
   */
  private final Provider<de.greenrobot.event.EventBus> activityScopeEventBus;
  private final Provider<GpsDialogController> gpsDialogController;
  private final Provider<UnmountedStorageDialogController> storageDialogController;
  private final Provider<PermissionController> mandatoryPermissionController;
  private final Provider<SharedPreferences> preferences;
  private final Provider<PreferredLanguage> preferredLanguage;
  private final Provider<AppRatingController> appRatingController;
  private final Provider<AllowDataRoamingController> allowDataRoamingController;
  private final Provider<AppSettings> settings;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<DealListener> ticketsController;
  /**
   * rented, tablet and lite are three Providers of the same Boolean type, so their argument order
   * in create must match this order exactly or the flags end up swapped with no compile error.
   */
  private final Provider<Boolean> rented;
  private final Provider<Boolean> tablet;
  private final Provider<Boolean> lite;
  private final Provider<NewsController> newsController;
  private final Provider<RestorePurchaseTrigger> restorePurchaseController;
  private final Provider<ResourceFactory> resourceFactory;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<RemoteService> remoteService;
  /**
   * A plain String Provider, so any mix-up with another String argument would likewise go
   * unnoticed by the compiler.
   */
  private final Provider<String> primaryBundle;
  private final Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategy;
  private final Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupAwarePlaylistMediaEventHandlerStrategy;
  private final Provider<VideoPlayerFragment> videoPlayerFragment;
  private final Provider<TravelerGroup> travelerGroup;

  /**
   * Keeps references to the Providers without calling get on any of them, so nothing is resolved
   * until injectMembers runs.
   */
  public VideoPlayerActivity_MembersInjector(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<de.greenrobot.event.EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy,
      Provider<de.greenrobot.event.EventBus> activityScopeEventBus,
      Provider<GpsDialogController> gpsDialogController,
      Provider<UnmountedStorageDialogController> storageDialogController,
      Provider<PermissionController> mandatoryPermissionController,
      Provider<SharedPreferences> preferences,
      Provider<PreferredLanguage> preferredLanguage,
      Provider<AppRatingController> appRatingController,
      Provider<AllowDataRoamingController> allowDataRoamingController,
      Provider<AppSettings> settings,
      Provider<FragmentHelper> fragmentHelper,
      Provider<DealListener> ticketsController,
      Provider<Boolean> rented,
      Provider<Boolean> tablet,
      Provider<Boolean> lite,
      Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory,
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService,
      Provider<String> primaryBundle,
      Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategy,
      Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupAwarePlaylistMediaEventHandlerStrategy,
      Provider<VideoPlayerFragment> videoPlayerFragment,
      Provider<TravelerGroup> travelerGroup) {
    // These checks run only when Java assertions are enabled; with them off, a null Provider is
    // stored silently and fails later with a NullPointerException at its get call in
    // injectMembers.
    assert guide != null;
    this.guide = guide;
    assert belmeVo != null;
    this.belmeVo = belmeVo;
    assert purchaseController != null;
    this.purchaseController = purchaseController;
    assert keyValuePairs != null;
    this.keyValuePairs = keyValuePairs;
    assert locationHolder != null;
    this.locationHolder = locationHolder;
    assert activeFeedItemHolder != null;
    this.activeFeedItemHolder = activeFeedItemHolder;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert databaseProxy != null;
    this.databaseProxy = databaseProxy;
    assert activityScopeEventBus != null;
    this.activityScopeEventBus = activityScopeEventBus;
    assert gpsDialogController != null;
    this.gpsDialogController = gpsDialogController;
    assert storageDialogController != null;
    this.storageDialogController = storageDialogController;
    assert mandatoryPermissionController != null;
    this.mandatoryPermissionController = mandatoryPermissionController;
    assert preferences != null;
    this.preferences = preferences;
    assert preferredLanguage != null;
    this.preferredLanguage = preferredLanguage;
    assert appRatingController != null;
    this.appRatingController = appRatingController;
    assert allowDataRoamingController != null;
    this.allowDataRoamingController = allowDataRoamingController;
    assert settings != null;
    this.settings = settings;
    assert fragmentHelper != null;
    this.fragmentHelper = fragmentHelper;
    assert ticketsController != null;
    this.ticketsController = ticketsController;
    assert rented != null;
    this.rented = rented;
    assert tablet != null;
    this.tablet = tablet;
    assert lite != null;
    this.lite = lite;
    assert newsController != null;
    this.newsController = newsController;
    assert restorePurchaseController != null;
    this.restorePurchaseController = restorePurchaseController;
    assert resourceFactory != null;
    this.resourceFactory = resourceFactory;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert remoteService != null;
    this.remoteService = remoteService;
    assert primaryBundle != null;
    this.primaryBundle = primaryBundle;
    assert playlistMediaEventHandlerStrategy != null;
    this.playlistMediaEventHandlerStrategy = playlistMediaEventHandlerStrategy;
    assert groupAwarePlaylistMediaEventHandlerStrategy != null;
    this.groupAwarePlaylistMediaEventHandlerStrategy = groupAwarePlaylistMediaEventHandlerStrategy;
    assert videoPlayerFragment != null;
    this.videoPlayerFragment = videoPlayerFragment;
    assert travelerGroup != null;
    this.travelerGroup = travelerGroup;
  }

  /**
   * Static factory that forwards the thirty-two Providers unchanged to the constructor and returns
   * the injector typed through its MembersInjector interface.
   */
  public static MembersInjector<VideoPlayerActivity> create(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<de.greenrobot.event.EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy,
      Provider<de.greenrobot.event.EventBus> activityScopeEventBus,
      Provider<GpsDialogController> gpsDialogController,
      Provider<UnmountedStorageDialogController> storageDialogController,
      Provider<PermissionController> mandatoryPermissionController,
      Provider<SharedPreferences> preferences,
      Provider<PreferredLanguage> preferredLanguage,
      Provider<AppRatingController> appRatingController,
      Provider<AllowDataRoamingController> allowDataRoamingController,
      Provider<AppSettings> settings,
      Provider<FragmentHelper> fragmentHelper,
      Provider<DealListener> ticketsController,
      Provider<Boolean> rented,
      Provider<Boolean> tablet,
      Provider<Boolean> lite,
      Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory,
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService,
      Provider<String> primaryBundle,
      Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategy,
      Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupAwarePlaylistMediaEventHandlerStrategy,
      Provider<VideoPlayerFragment> videoPlayerFragment,
      Provider<TravelerGroup> travelerGroup) {
    // Argument order here must follow the constructor's parameter list one for one, which matters
    // most for the repeated EventBus, Boolean and String types.
    return new VideoPlayerActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, playlistMediaEventHandlerStrategy, groupAwarePlaylistMediaEventHandlerStrategy, videoPlayerFragment, travelerGroup);
  }

  /**
   * Writes every injected field in one pass, calling get on each Provider in turn, so the values
   * then depend on each Provider's own scoping.
   */
  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Fails fast on a null activity so that no Provider is asked for a value when there is nowhere
    // to put it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if any get call throws, the fields after it stay
    // unset on the activity.
    instance.guide = guide.get();
    instance.belmeVo = belmeVo.get();
    instance.purchaseController = purchaseController.get();
    instance.keyValuePairs = keyValuePairs.get();
    instance.locationHolder = locationHolder.get();
    instance.activeFeedItemHolder = activeFeedItemHolder.get();
    instance.eventBus = eventBus.get();
    instance.databaseProxy = databaseProxy.get();
    instance.activityScopeEventBus = activityScopeEventBus.get();
    instance.gpsDialogController = gpsDialogController.get();
    instance.storageDialogController = storageDialogController.get();
    instance.mandatoryPermissionController = mandatoryPermissionController.get();
    instance.preferences = preferences.get();
    instance.preferredLanguage = preferredLanguage.get();
    instance.appRatingController = appRatingController.get();
    instance.allowDataRoamingController = allowDataRoamingController.get();
    instance.settings = settings.get();
    ((BaseBelmeVoActivity) instance).fragmentHelper = fragmentHelper.get();
    instance.ticketsController = ticketsController.get();
    // If the target fields are primitive booleans, a null from one of these Providers would throw
    // a NullPointerException on unboxing here.
    instance.rented = rented.get();
    instance.tablet = tablet.get();
    instance.lite = lite.get();
    instance.newsController = newsController.get();
    instance.restorePurchaseController = restorePurchaseController.get();
    instance.resourceFactory = resourceFactory.get();
    instance.imageProvider = imageProvider.get();
    instance.remoteService = remoteService.get();
    instance.primaryBundle = primaryBundle.get();
    instance.playlistMediaEventHandlerStrategy = playlistMediaEventHandlerStrategy.get();
    instance.groupAwarePlaylistMediaEventHandlerStrategy = groupAwarePlaylistMediaEventHandlerStrategy.get();
    // The activity field is spelled videoPlayerFagment, while the Provider and the constructor
    // parameter are called videoPlayerFragment.
    instance.videoPlayerFagment = videoPlayerFragment.get();
    // fragmentHelper is written twice, once through a cast to BaseBelmeVoActivity and once here,
    // because a field of the same name on the subclass hides the base class field, so each needs
    // its own assignment; the two get calls are separate, and the fields hold the same object only
    // if the Provider returns one.
    instance.fragmentHelper = fragmentHelper.get();
    instance.travelerGroup = travelerGroup.get();
  }

  /**
   * Sets only the playlist strategy field, leaving every other field on the activity as it was.
   */
  public static void injectPlaylistMediaEventHandlerStrategy(VideoPlayerActivity instance,
      Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider) {
    instance.playlistMediaEventHandlerStrategy = playlistMediaEventHandlerStrategyProvider.get();
  }

  /**
   * Like the method above, but for the group-aware strategy; it calls get once on the given
   * Provider for each invocation.
   */
  public static void injectGroupAwarePlaylistMediaEventHandlerStrategy(VideoPlayerActivity instance,
      Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupAwarePlaylistMediaEventHandlerStrategyProvider) {
    instance.groupAwarePlaylistMediaEventHandlerStrategy = groupAwarePlaylistMediaEventHandlerStrategyProvider.get();
  }

  /**
   * Named after the field's spelling, videoPlayerFagment, rather than the Provider's.
   */
  public static void injectVideoPlayerFagment(VideoPlayerActivity instance,
      Provider<VideoPlayerFragment> videoPlayerFragmentProvider) {
    instance.videoPlayerFagment = videoPlayerFragmentProvider.get();
  }

  /**
   * Assigns only the field that an unqualified instance.fragmentHelper reaches from
   * VideoPlayerActivity, not the BaseBelmeVoActivity field that injectMembers also sets through a
   * cast.
   */
  public static void injectFragmentHelper(VideoPlayerActivity instance,
      Provider<FragmentHelper> fragmentHelperProvider) {
    instance.fragmentHelper = fragmentHelperProvider.get();
  }

  /**
   * This method and the four above are all the single-field setters here; every other field is set
   * only by injectMembers.
   */
  public static void injectTravelerGroup(VideoPlayerActivity instance,
      Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }
}
