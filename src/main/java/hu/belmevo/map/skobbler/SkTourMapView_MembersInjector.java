/*
 * Dagger-style members injector for SkTourMapView. It holds one Provider for each injected field
 * of the view. injectMembers asks each provider for a value and assigns it straight to the
 * matching field. create only wraps the constructor. The two static inject methods each set a
 * single field for callers that need just that one.
 */
package hu.belmevo.map.skobbler;

import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.util.TimeProvider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.navi.SKNavigationHelper;

import javax.inject.Provider;

public final class SkTourMapView_MembersInjector implements MembersInjector<SkTourMapView> {
    private final Provider<HeadingFactory> headingFactoryProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<MapViewBinder> mapProxyProvider;

    /**
     * A second EventBus provider, kept apart from eventBusProvider so the view's
     * activityScopeEventBus field can receive a different bus than its eventBus field.
     */
    private final Provider<EventBus> activityScopeEventBusProvider;

    private final Provider<LocationSelector> locationHolderProvider;

    private final Provider<TimeProvider> timeProvider;

    private final Provider<FollowMeModel> followMeModelProvider;

    private final Provider<MediaQueue> mediaQueueProvider;

    /**
     * Both Boolean providers feed flag fields of the view: rented and developerToolsEnabled.
     */
    private final Provider<Boolean> rentedProvider;

    private final Provider<Boolean> developerToolsEnabledProvider;

    private final Provider<GuideController> guideProvider;

    private final Provider<SKNavigationHelper> naviHandlerProvider;

    public SkTourMapView_MembersInjector(Provider<HeadingFactory> headingFactoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<MapViewBinder> mapProxyProvider,
            Provider<EventBus> activityScopeEventBusProvider,
            Provider<LocationSelector> locationHolderProvider,
            Provider<TimeProvider> timeProvider,
            Provider<FollowMeModel> followMeModelProvider,
            Provider<MediaQueue> mediaQueueProvider,
            Provider<Boolean> rentedProvider,
            Provider<Boolean> developerToolsEnabledProvider,
            Provider<GuideController> guideProvider,
            Provider<SKNavigationHelper> naviHandlerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later with a NullPointerException when injectMembers calls get on it.
        assert headingFactoryProvider != null;
        this.headingFactoryProvider = headingFactoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert mapProxyProvider != null;
        this.mapProxyProvider = mapProxyProvider;
        assert activityScopeEventBusProvider != null;
        this.activityScopeEventBusProvider = activityScopeEventBusProvider;
        assert locationHolderProvider != null;
        this.locationHolderProvider = locationHolderProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert followMeModelProvider != null;
        this.followMeModelProvider = followMeModelProvider;
        assert mediaQueueProvider != null;
        this.mediaQueueProvider = mediaQueueProvider;
        assert rentedProvider != null;
        this.rentedProvider = rentedProvider;
        assert developerToolsEnabledProvider != null;
        this.developerToolsEnabledProvider = developerToolsEnabledProvider;
        assert guideProvider != null;
        this.guideProvider = guideProvider;
        assert naviHandlerProvider != null;
        this.naviHandlerProvider = naviHandlerProvider;
    }

    /**
     * Static entry point that builds the injector. It adds nothing beyond the constructor, and its
     * parameters must stay in the constructor's order, because two EventBus providers share a type
     * and a swap would still compile.
     */
    public static MembersInjector<SkTourMapView> create(
            Provider<HeadingFactory> headingFactoryProvider,
            Provider<EventBus> eventBusProvider,
            Provider<MapViewBinder> mapProxyProvider,
            Provider<EventBus> activityScopeEventBusProvider,
            Provider<LocationSelector> locationHolderProvider,
            Provider<TimeProvider> timeProvider,
            Provider<FollowMeModel> followMeModelProvider,
            Provider<MediaQueue> mediaQueueProvider,
            Provider<Boolean> rentedProvider,
            Provider<Boolean> developerToolsEnabledProvider,
            Provider<GuideController> guideProvider,
            Provider<SKNavigationHelper> naviHandlerProvider) {
        return new SkTourMapView_MembersInjector(headingFactoryProvider, eventBusProvider,
                mapProxyProvider, activityScopeEventBusProvider, locationHolderProvider, timeProvider,
                followMeModelProvider, mediaQueueProvider, rentedProvider,
                developerToolsEnabledProvider, guideProvider, naviHandlerProvider);
    }

    @Override
    public void injectMembers(SkTourMapView instance) {
        // Rejects a null view before any provider is asked for a value, so a failed injection
        // creates no dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in constructor-parameter order. Each get runs at injection time, so
        // the binding behind a provider decides whether the view shares an instance with other
        // objects or receives its own.
        instance.headingFactory = headingFactoryProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.mapProxy = mapProxyProvider.get();
        instance.activityScopeEventBus = activityScopeEventBusProvider.get();
        instance.locationHolder = locationHolderProvider.get();
        instance.time = timeProvider.get();
        instance.followMeModel = followMeModelProvider.get();
        instance.mediaQueue = mediaQueueProvider.get();
        // rented and developerToolsEnabled are taken from the two Boolean providers at this point.
        instance.rented = rentedProvider.get();
        instance.developerToolsEnabled = developerToolsEnabledProvider.get();
        instance.guide = guideProvider.get();
        instance.naviHandler = naviHandlerProvider.get();
    }

    /**
     * Sets only guide and skips the null check that injectMembers does. A null instance therefore
     * fails with a NullPointerException on the field write.
     */
    public static void injectGuide(SkTourMapView instance, Provider<GuideController> guideProvider) {
        instance.guide = guideProvider.get();
    }

    /**
     * Same pattern as injectGuide, for the naviHandler field alone.
     */
    public static void injectNaviHandler(SkTourMapView instance,
            Provider<SKNavigationHelper> naviHandlerProvider) {
        instance.naviHandler = naviHandlerProvider.get();
    }
}
