/*
 * Builds `POIListAdapter` instances from one provider per constructor argument, then runs member
 * injection on the result. `get()` creates a new adapter on every call, and because the
 * constructor registers the adapter on the event bus, each call adds a new subscriber. The
 * typeface and event bus providers must supply the `CONDENSED_BOLD` and `ACTIVITY_EVENT_BUS`
 * instances the constructor's qualifiers name; the factory passes along whatever it is given.
 */
package com.dordalix.sdk.poi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class POIListAdapter_Factory implements Factory<POIListAdapter> {
    /**
     * Applied after construction, to fill any injected fields beyond the constructor's arguments.
     */
    private final MembersInjector<POIListAdapter> membersInjector;
    private final Provider<LocationSelector> locationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<Typeface> typefaceProvider;
    private final Provider<RatingDao> ratingProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ImageProvider> imageProvider;
    private final Provider<DistanceFormat> distanceFormatProvider;
    private final Provider<CitySelection> cityProvider;
    private final Provider<ResourceFactory> resourceProvider;

    /**
     * Each provider is matched to the constructor parameter of the same kind. With assertions
     * disabled, a null provider is only noticed when `get()` calls it.
     */
    public POIListAdapter_Factory(MembersInjector<POIListAdapter> membersInjector, Provider<LocationSelector> locationProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider, Provider<Typeface> typefaceProvider, Provider<RatingDao> ratingProvider, Provider<EventBus> eventBusProvider, Provider<ImageProvider> imageProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<CitySelection> cityProvider, Provider<ResourceFactory> resourceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert typefaceProvider != null;
        this.typefaceProvider = typefaceProvider;
        assert ratingProvider != null;
        this.ratingProvider = ratingProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert imageProvider != null;
        this.imageProvider = imageProvider;
        assert distanceFormatProvider != null;
        this.distanceFormatProvider = distanceFormatProvider;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public POIListAdapter get() {
        // Arguments are resolved in the constructor's parameter order: location, context, handler,
        // typeface, rating store, event bus, images, distance format, city selection, resources.
        // `injectMembers` returns the same instance after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new POIListAdapter(this.locationProvider.get(), this.contextProvider.get(), this.handlerProvider.get(), this.typefaceProvider.get(), this.ratingProvider.get(), this.eventBusProvider.get(), this.imageProvider.get(), this.distanceFormatProvider.get(), this.cityProvider.get(), this.resourceProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, exposing only the `Factory` interface.
     */
    public static Factory<POIListAdapter> create(MembersInjector<POIListAdapter> membersInjector, Provider<LocationSelector> locationProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider, Provider<Typeface> typefaceProvider, Provider<RatingDao> ratingProvider, Provider<EventBus> eventBusProvider, Provider<ImageProvider> imageProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<CitySelection> cityProvider, Provider<ResourceFactory> resourceProvider) {
        return new POIListAdapter_Factory(membersInjector, locationProvider, contextProvider, handlerProvider, typefaceProvider, ratingProvider, eventBusProvider, imageProvider, distanceFormatProvider, cityProvider, resourceProvider);
    }
}
