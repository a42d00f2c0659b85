/*
 * Copies dependencies from thirty injection providers into the fields of a SearchPoiActivity. The
 * providers are handed in once, through create or the constructor, and kept in final fields.
 * Nothing is resolved until injectMembers runs. It then calls get() on each provider and assigns
 * the result to the matching activity field, in a fixed sequence. The lite and bundle providers
 * each feed two activity fields, so both are read twice per injection. Four static helpers repeat
 * single assignments from the same set, for callers that pass a provider directly.
 */
package hu.belmevo;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.news.NewsController;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * The providers are final and the injector keeps no per-injection state, so one injector can serve
 * many SearchPoiActivity instances. Each injection calls get() on every provider again.
 */
public final class SearchPoiActivity_MembersInjector implements MembersInjector<SearchPoiActivity> {

    /**
     * Each field keeps the provider itself rather than its value, so what a provider returns is
     * decided at injection time, not when the injector is built.
     */
    private final Provider<GuideController> guide;
    private final Provider<BelmeVo> belmeVo;
    private final Provider<BundleListener> purchaseController;
    private final Provider<SettingsStore> keyValuePairs;
    private final Provider<LocationSelector> locationHolder;
    private final Provider<FeedItemHolder> activeFeedItemHolder;
    private final Provider<EventBus> eventBus;
    private final Provider<DatabaseProvider> databaseProxy;
    /**
     * This field has the same type as eventBus above. The two are told apart only by their
     * position in the constructor, so callers must keep that order.
     */
    private final Provider<EventBus> activityScopeEventBus;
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
     * rented, tablet and lite are all Provider<Boolean>. Passing them in the wrong order still
     * compiles and silently swaps the flags the activity receives.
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
     * This provider is read twice in injectMembers, once for primaryBundle and once for bundle.
     */
    private final Provider<String> bundle;
    private final Provider<ContextAwarePoiFilter> contextAwarePoiFilter;
    private final Provider<PoiHolderSource> poiContext;

    /**
     * The providers are taken in the same order as the fields and as create. Because some types
     * repeat (two EventBus, three Boolean), that order is part of the contract and is not checked
     * by the compiler.
     */
    public SearchPoiActivity_MembersInjector(Provider<GuideController> guide,
                                             Provider<BelmeVo> belmeVo,
                                             Provider<BundleListener> purchaseController,
                                             Provider<SettingsStore> keyValuePairs,
                                             Provider<LocationSelector> locationHolder,
                                             Provider<FeedItemHolder> activeFeedItemHolder,
                                             Provider<EventBus> eventBus,
                                             Provider<DatabaseProvider> databaseProxy,
                                             Provider<EventBus> activityScopeEventBus,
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
                                             Provider<String> bundle,
                                             Provider<ContextAwarePoiFilter> contextAwarePoiFilter,
                                             Provider<PoiHolderSource> poiContext) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored as is, and the failure surfaces later as a NullPointerException at its get() call
        // in injectMembers.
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
        assert bundle != null;
        this.bundle = bundle;
        assert contextAwarePoiFilter != null;
        this.contextAwarePoiFilter = contextAwarePoiFilter;
        assert poiContext != null;
        this.poiContext = poiContext;
    }

    /**
     * This static factory has exactly the constructor's parameter list. It adds no checks of its
     * own and returns a new injector on each call.
     */
    public static MembersInjector<SearchPoiActivity> create(Provider<GuideController> guide,
                                                                 Provider<BelmeVo> belmeVo,
                                                                 Provider<BundleListener> purchaseController,
                                                                 Provider<SettingsStore> keyValuePairs,
                                                                 Provider<LocationSelector> locationHolder,
                                                                 Provider<FeedItemHolder> activeFeedItemHolder,
                                                                 Provider<EventBus> eventBus,
                                                                 Provider<DatabaseProvider> databaseProxy,
                                                                 Provider<EventBus> activityScopeEventBus,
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
                                                                 Provider<String> bundle,
                                                                 Provider<ContextAwarePoiFilter> contextAwarePoiFilter,
                                                                 Provider<PoiHolderSource> poiContext) {
        // Arguments are forwarded positionally, one to one, so this list must track the
        // constructor signature exactly.
        return new SearchPoiActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs,
                locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus,
                gpsDialogController, storageDialogController, mandatoryPermissionController, preferences,
                preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper,
                ticketsController, rented, tablet, lite, newsController, restorePurchaseController,
                resourceFactory, imageProvider, remoteService, bundle, contextAwarePoiFilter, poiContext);
    }

    /**
     * Fills every injectable field of the given activity from the stored providers, including the
     * two fields that reuse the lite and bundle providers.
     */
    @Override
    public void injectMembers(SearchPoiActivity instance) {
        // The instance is checked before any provider is touched, so a null instance fails at once
        // without triggering any get() side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run top to bottom. If a provider's get() throws, injection stops there:
        // earlier fields are already set and later ones keep their previous values.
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
        instance.fragmentHelper = fragmentHelper.get();
        instance.ticketsController = ticketsController.get();
        // Each of the three Boolean flags comes from its own provider. Their meaning rests
        // entirely on the argument order given to the constructor.
        instance.rented = rented.get();
        instance.tablet = tablet.get();
        instance.lite = lite.get();
        instance.newsController = newsController.get();
        instance.restorePurchaseController = restorePurchaseController.get();
        instance.resourceFactory = resourceFactory.get();
        instance.imageProvider = imageProvider.get();
        instance.remoteService = remoteService.get();
        // The activity's primaryBundle field is filled from the bundle provider, since the
        // injector has no provider of that name.
        instance.primaryBundle = bundle.get();
        instance.contextAwarePoiFilter = contextAwarePoiFilter.get();
        instance.poiContext = poiContext.get();
        // This is a second read of the lite provider, into isLite. It is a separate get() call
        // from the one that filled lite, so the two fields agree only if the provider returns the
        // same value each time.
        instance.isLite = lite.get();
        // This is a second get() on the bundle provider, filling bundle after primaryBundle, with
        // the same caveat about repeated calls.
        instance.bundle = bundle.get();
    }

    /**
     * Calls get() once and writes only contextAwarePoiFilter. There is no null check, so a null
     * instance throws NullPointerException at the field write.
     */
    public static void injectContextAwarePoiFilter(SearchPoiActivity instance,
                                                          Provider<ContextAwarePoiFilter> contextAwarePoiFilter) {
        instance.contextAwarePoiFilter = contextAwarePoiFilter.get();
    }

    /**
     * Writes only poiContext, following the same single-assignment pattern.
     */
    public static void injectPoiContext(SearchPoiActivity instance,
                                               Provider<PoiHolderSource> poiContext) {
        instance.poiContext = poiContext.get();
    }

    /**
     * Writes only isLite. The activity's lite field is left untouched, whereas injectMembers fills
     * both fields from this provider.
     */
    public static void injectIsLite(SearchPoiActivity instance, Provider<Boolean> lite) {
        instance.isLite = lite.get();
    }

    /**
     * Writes only bundle. primaryBundle is not set here, even though injectMembers fills it from
     * the same provider.
     */
    public static void injectBundle(SearchPoiActivity instance, Provider<String> bundle) {
        instance.bundle = bundle.get();
    }
}
