/*
 * Builds the string-to-string parameter map that is attached to analytics events. It is a HashMap
 * whose add and put methods return the same instance, so calls can be chained. Values are read at
 * call time from the injected device info, city, location, bundle and tour selections, and from
 * the event bus. FlurryLogger starts each map with addDefaults and then adds keys for the event. A
 * later put with the same key overwrites the earlier value.
 */
package hu.belmevo.log.flurry;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.location.NullLocation;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.log.flurry.format.YesNoFormatter;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class EventParams extends HashMap<String, String> {
    private final DeviceInfo deviceInfo;
    private final CitySelection cityManager;
    private final LocationSelector locationManager;
    private final String shopId;
    private final SelectedBundle bundleManager;
    private final TourSelection tourManager;
    private final EventBus eventBus;

    @Inject
    public EventParams(final DeviceInfo deviceInfo, final CitySelection cityManager,
            final LocationSelector locationManager, @Named("APP_SHOP_ID") final String shopId,
            final SelectedBundle bundleManager, final TourSelection tourManager, final EventBus eventBus) {
        this.deviceInfo = deviceInfo;
        this.cityManager = cityManager;
        this.locationManager = locationManager;
        this.shopId = shopId;
        this.bundleManager = bundleManager;
        this.tourManager = tourManager;
        this.eventBus = eventBus;
    }

    /**
     * Always adds appName and deviceId. inCity is added only when the last location is not a null
     * location, so events logged before any location fix have no inCity key.
     */
    public EventParams addDefaults() {
        put("appName", shopId);
        put("deviceId", deviceInfo.getDeviceId());
        if (hasLocation()) {
            put("inCity", getInCityValue());
        }

        return this;
    }

    /**
     * Returns "n/a" when SelectedCityHolder finds no city on the bus. Otherwise it returns "true"
     * or "false", depending on whether that city equals cityManager's selected city.
     */
    private String getInCityValue() {
        final City city = SelectedCityHolder.findSelected(eventBus);
        return city == null ? "n/a" : String.valueOf(city.equals(cityManager.getSelectedCity()));
    }

    private boolean hasLocation() {
        return !NullLocation.isNull(locationManager.getLastLocation());
    }

    public EventParams addCity() {
        put("city", getCityId());
        return this;
    }

    /**
     * Uses -1 when no city is selected. For example, no city gives "-1" and city id 42 gives "42".
     */
    private String getCityId() {
        Long cityId = -1L;
        if (null != cityManager.getSelectedCity()) {
            cityId = cityManager.getSelectedCity().getCityId();
        }
        return cityId.toString();
    }

    /**
     * singleTour formats as true only when the bundle has exactly one tour; zero tours and two or
     * more tours both format as false.
     */
    public EventParams addSingleTourBundle(final Bundle2 bundle) {
        put("bundle", bundle.getBundleId());
        put("singleTour", YesNoFormatter.format(bundle.getTourCount() == 1));
        return this;
    }

    /**
     * Unlike addSingleTourBundle, the test here is count < 2. Tour counts 0 and 1 therefore format
     * as true, and 2 formats as false.
     */
    public EventParams addBundleAtMostOneTour(final Bundle2 bundle) {
        put("bundle", bundle.getBundleId());
        put("singleTour", YesNoFormatter.format(bundle.getTourCount() < 2));
        return this;
    }

    /**
     * When no bundle is selected, no "bundle" key is written and any existing value stays
     * unchanged.
     */
    public EventParams addCurrentBundle() {
        final Bundle2 bundle = bundleManager.getSelectedBundle();
        if (bundle != null) {
            put("bundle", bundle.getBundleId());
        }
        return this;
    }

    /**
     * Uses the capital-T "Tour" key, the same key FlurryLogger writes for tour ids.
     */
    public EventParams addCurrentTour() {
        final TourRecord tour = tourManager.getSelected();
        if (tour != null) {
            putLong("Tour", tour.getTourId());
        }
        return this;
    }

    /**
     * putBoolean writes "true" or "false" through String.valueOf, while putYesNo uses
     * YesNoFormatter's wording for the same boolean.
     */
    public EventParams putBoolean(final String key, final boolean value) {
        put(key, String.valueOf(value));
        return this;
    }

    public EventParams putYesNo(final String key, final boolean value) {
        put(key, YesNoFormatter.format(value));
        return this;
    }

    public EventParams putLong(final String key, final long value) {
        put(key, String.valueOf(value));
        return this;
    }

    public EventParams putInt(final String key, final int value) {
        put(key, String.valueOf(value));
        return this;
    }
}
