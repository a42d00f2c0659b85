/*
 * Builds PocketLogger instances for dependency injection from fifteen providers, one per
 * constructor parameter, in the same order. The constructor stores the providers. Each get call
 * asks every provider for a value and constructs a new logger; since the logger's constructor
 * registers on the event bus, every instance built here starts receiving events. The static create
 * method only wraps the providers in a new factory.
 */
package hu.belmevo.log.pocket;

import android.content.Context;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.dao.EventDao;

import javax.inject.Provider;

public final class PocketLogger_Factory implements Factory<PocketLogger> {

    private final Provider<EventBus> eventBusProvider;
    private final Provider<CitySelection> cityManagerProvider;
    private final Provider<LocationSelector> locationManagerProvider;
    private final Provider<Online> onlineProvider;
    private final Provider<TimeProvider> clockProvider;
    private final Provider<EventDao> analyticsStoreProvider;
    private final Provider<TourSelection> tourManagerProvider;
    private final Provider<SelectedBundle> bundleManagerProvider;
    /**
     * Supplies the value passed as the logger's version name parameter; the logger joins it with
     * the version code to form its tag.
     */
    private final Provider<String> appVersionTagProvider;
    /**
     * The Integer and Boolean providers are unboxed when their values reach the logger's int and
     * boolean parameters, so a null from either throws NullPointerException in get.
     */
    private final Provider<Integer> appVersionCodeProvider;
    private final Provider<SettingsStore> campaignProvider;
    private final Provider<Boolean> firstRunProvider;
    /**
     * Supplies the condition passed as the logger's location enabled parameter.
     */
    private final Provider<Condition> locationEnabledProvider;
    private final Provider<GuideController> guideManagerProvider;
    private final Provider<Context> contextProvider;

    public PocketLogger_Factory(final Provider<EventBus> eventBusProvider,
            final Provider<CitySelection> cityManagerProvider,
            final Provider<LocationSelector> locationManagerProvider,
            final Provider<Online> onlineProvider, final Provider<TimeProvider> clockProvider,
            final Provider<EventDao> analyticsStoreProvider,
            final Provider<TourSelection> tourManagerProvider,
            final Provider<SelectedBundle> bundleManagerProvider,
            final Provider<String> appVersionTagProvider,
            final Provider<Integer> appVersionCodeProvider,
            final Provider<SettingsStore> campaignProvider,
            final Provider<Boolean> firstRunProvider,
            final Provider<Condition> locationEnabledProvider,
            final Provider<GuideController> guideManagerProvider,
            final Provider<Context> contextProvider) {
        // Each assert runs only with Java assertions enabled; without them a null provider is
        // stored and fails at the first get.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert cityManagerProvider != null;
        this.cityManagerProvider = cityManagerProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert onlineProvider != null;
        this.onlineProvider = onlineProvider;
        assert clockProvider != null;
        this.clockProvider = clockProvider;
        assert analyticsStoreProvider != null;
        this.analyticsStoreProvider = analyticsStoreProvider;
        assert tourManagerProvider != null;
        this.tourManagerProvider = tourManagerProvider;
        assert bundleManagerProvider != null;
        this.bundleManagerProvider = bundleManagerProvider;
        assert appVersionTagProvider != null;
        this.appVersionTagProvider = appVersionTagProvider;
        assert appVersionCodeProvider != null;
        this.appVersionCodeProvider = appVersionCodeProvider;
        assert campaignProvider != null;
        this.campaignProvider = campaignProvider;
        assert firstRunProvider != null;
        this.firstRunProvider = firstRunProvider;
        assert locationEnabledProvider != null;
        this.locationEnabledProvider = locationEnabledProvider;
        assert guideManagerProvider != null;
        this.guideManagerProvider = guideManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PocketLogger get() {
        // Argument order must match the logger's constructor. A swap between compatible types
        // would still compile, for example an Online passed where a Condition is expected.
        return new PocketLogger(eventBusProvider.get(), cityManagerProvider.get(),
                locationManagerProvider.get(), onlineProvider.get(), clockProvider.get(),
                analyticsStoreProvider.get(), tourManagerProvider.get(),
                bundleManagerProvider.get(), appVersionTagProvider.get(),
                appVersionCodeProvider.get(), campaignProvider.get(), firstRunProvider.get(),
                locationEnabledProvider.get(), guideManagerProvider.get(), contextProvider.get());
    }

    /**
     * Takes the same providers in the same order as the constructor and only forwards them.
     */
    public static Factory<PocketLogger> create(final Provider<EventBus> eventBusProvider,
            final Provider<CitySelection> cityManagerProvider,
            final Provider<LocationSelector> locationManagerProvider,
            final Provider<Online> onlineProvider, final Provider<TimeProvider> clockProvider,
            final Provider<EventDao> analyticsStoreProvider,
            final Provider<TourSelection> tourManagerProvider,
            final Provider<SelectedBundle> bundleManagerProvider,
            final Provider<String> appVersionTagProvider,
            final Provider<Integer> appVersionCodeProvider,
            final Provider<SettingsStore> campaignProvider,
            final Provider<Boolean> firstRunProvider,
            final Provider<Condition> locationEnabledProvider,
            final Provider<GuideController> guideManagerProvider,
            final Provider<Context> contextProvider) {
        return new PocketLogger_Factory(eventBusProvider, cityManagerProvider,
                locationManagerProvider, onlineProvider, clockProvider, analyticsStoreProvider,
                tourManagerProvider, bundleManagerProvider, appVersionTagProvider,
                appVersionCodeProvider, campaignProvider, firstRunProvider,
                locationEnabledProvider, guideManagerProvider, contextProvider);
    }

}
