/*
 * Dagger-style factory that builds SkTourOverlayAdapter instances. get asks every provider for a
 * value and passes the values to the adapter's injected constructor in parameter order. It then
 * runs the members injector on the new adapter and returns it. The constructor only stores the
 * providers, and create only wraps the constructor, so nothing is fetched until get is called.
 */
package hu.belmevo.map.skobbler;

import android.app.Activity;
import android.os.PowerManager;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.map.skobbler.overlay.IndexedNodeAnnotationWriter;
import hu.belmevo.poi.cache.POICache;

import javax.inject.Provider;

public final class SkTourOverlayAdapter_Factory implements Factory<SkTourOverlayAdapter> {
    /**
     * Applied after the constructor returns, so members it injects cannot be used from inside the
     * adapter's constructor.
     */
    private final MembersInjector<SkTourOverlayAdapter> membersInjector;

    private final Provider<Activity> activityProvider;

    private final Provider<CitySelection> cityProvider;

    private final Provider<PoiDao> poiProvider;

    private final Provider<MediaQueue> mediaProvider;

    private final Provider<MockLocationsEnabled> mockLocationsProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Its value fills the constructor parameter qualified as ACTIVITY_EVENT_BUS, while
     * eventBusProvider fills the unqualified EventBus parameter just before it.
     */
    private final Provider<EventBus> activityEventBusProvider;

    /**
     * The tour selection goes to the adapter, which also reads the currently selected tour from it
     * while constructing its TourPoiMarkerDao.
     */
    private final Provider<TourSelection> tourModelProvider;

    private final Provider<ResourceFactory> resourceProvider;

    /**
     * Supplies the FollowMeModel argument.
     */
    private final Provider<FollowMeModel> mapModelProvider;

    private final Provider<FeedDao> feedDaoProvider;

    private final Provider<FeedItemHolder> feedProvider;

    /**
     * Supplies the writer the adapter uses for numbered stop marker icons.
     */
    private final Provider<IndexedNodeAnnotationWriter> annotationWriterProvider;

    /**
     * The cache is used only inside the adapter's constructor, to build the TourPoiMarkerDao
     * passed to the superclass.
     */
    private final Provider<POICache> poiCacheProvider;

    /**
     * The image provider is passed both to that TourPoiMarkerDao and to the superclass itself.
     */
    private final Provider<ImageProvider> imageProvider;

    private final Provider<PowerManager> powerManagerProvider;

    private final Provider<LocationSelector> locationProvider;

    public SkTourOverlayAdapter_Factory(MembersInjector<SkTourOverlayAdapter> membersInjector,
            Provider<Activity> activityProvider,
            Provider<CitySelection> cityProvider,
            Provider<PoiDao> poiProvider,
            Provider<MediaQueue> mediaProvider,
            Provider<MockLocationsEnabled> mockLocationsProvider,
            Provider<EventBus> eventBusProvider,
            Provider<EventBus> activityEventBusProvider,
            Provider<TourSelection> tourModelProvider,
            Provider<ResourceFactory> resourceProvider,
            Provider<FollowMeModel> mapModelProvider,
            Provider<FeedDao> feedDaoProvider,
            Provider<FeedItemHolder> feedProvider,
            Provider<IndexedNodeAnnotationWriter> annotationWriterProvider,
            Provider<POICache> poiCacheProvider,
            Provider<ImageProvider> imageProvider,
            Provider<PowerManager> powerManagerProvider,
            Provider<LocationSelector> locationProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider surfaces later
        // as a NullPointerException inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert poiProvider != null;
        this.poiProvider = poiProvider;
        assert mediaProvider != null;
        this.mediaProvider = mediaProvider;
        assert mockLocationsProvider != null;
        this.mockLocationsProvider = mockLocationsProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert activityEventBusProvider != null;
        this.activityEventBusProvider = activityEventBusProvider;
        assert tourModelProvider != null;
        this.tourModelProvider = tourModelProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert mapModelProvider != null;
        this.mapModelProvider = mapModelProvider;
        assert feedDaoProvider != null;
        this.feedDaoProvider = feedDaoProvider;
        assert feedProvider != null;
        this.feedProvider = feedProvider;
        assert annotationWriterProvider != null;
        this.annotationWriterProvider = annotationWriterProvider;
        assert poiCacheProvider != null;
        this.poiCacheProvider = poiCacheProvider;
        assert imageProvider != null;
        this.imageProvider = imageProvider;
        assert powerManagerProvider != null;
        this.powerManagerProvider = powerManagerProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
    }

    @Override
    public SkTourOverlayAdapter get() {
        // Every provider is called once per adapter built. Arguments must match the constructor's
        // order exactly, because the two EventBus providers share a type and swapping them would
        // still compile.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SkTourOverlayAdapter(activityProvider.get(), cityProvider.get(), poiProvider
                        .get(), mediaProvider.get(), mockLocationsProvider.get(),
                        eventBusProvider.get(), activityEventBusProvider.get(), tourModelProvider
                        .get(), resourceProvider.get(), mapModelProvider.get(),
                        feedDaoProvider.get(), feedProvider.get(),
                        annotationWriterProvider.get(), poiCacheProvider.get(),
                        imageProvider.get(), powerManagerProvider.get(), locationProvider
                        .get()));
    }

    /**
     * Static entry point for building the factory. Its parameter order must match the
     * constructor's for the same EventBus reason as in get.
     */
    public static Factory<SkTourOverlayAdapter> create(
            MembersInjector<SkTourOverlayAdapter> membersInjector,
            Provider<Activity> activityProvider,
            Provider<CitySelection> cityProvider,
            Provider<PoiDao> poiProvider,
            Provider<MediaQueue> mediaProvider,
            Provider<MockLocationsEnabled> mockLocationsProvider,
            Provider<EventBus> eventBusProvider,
            Provider<EventBus> activityEventBusProvider,
            Provider<TourSelection> tourModelProvider,
            Provider<ResourceFactory> resourceProvider,
            Provider<FollowMeModel> mapModelProvider,
            Provider<FeedDao> feedDaoProvider,
            Provider<FeedItemHolder> feedProvider,
            Provider<IndexedNodeAnnotationWriter> annotationWriterProvider,
            Provider<POICache> poiCacheProvider,
            Provider<ImageProvider> imageProvider,
            Provider<PowerManager> powerManagerProvider,
            Provider<LocationSelector> locationProvider) {
        return new SkTourOverlayAdapter_Factory(membersInjector, activityProvider, cityProvider,
                poiProvider, mediaProvider, mockLocationsProvider, eventBusProvider,
                activityEventBusProvider, tourModelProvider, resourceProvider, mapModelProvider,
                feedDaoProvider, feedProvider, annotationWriterProvider, poiCacheProvider,
                imageProvider, powerManagerProvider, locationProvider);
    }
}
