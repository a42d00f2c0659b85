/*
 * Fills the injected fields of `NearByNative` from providers passed in at construction.
 * `injectMembers` first sets the base fragment's event bus through the base class's injector, then
 * the fragment's own fields. The adapter is stored as a provider so that each `get()` call yields
 * an adapter later, while the city selection, network condition, tour store and city DAO are
 * resolved once when injection runs. The static `inject*` methods set one field each from a given
 * provider.
 */
package com.dordalix.sdk.poi;

import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NearByNative_MembersInjector implements MembersInjector<NearByNative> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<POIListAdapter> poiListAdapterProvider;
    private final Provider<CitySelection> selectedCityProvider;
    private final Provider<Condition> internetAvailableProvider;
    private final Provider<TourStore> daoTourProvider;
    private final Provider<CityDao> daoCityProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
     * nulls are stored and fail later on use.
     */
    public NearByNative_MembersInjector(Provider<EventBus> eventBusProvider, Provider<POIListAdapter> poiListAdapterProvider, Provider<CitySelection> selectedCityProvider, Provider<Condition> internetAvailableProvider, Provider<TourStore> daoTourProvider, Provider<CityDao> daoCityProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert poiListAdapterProvider != null;
        this.poiListAdapterProvider = poiListAdapterProvider;
        assert selectedCityProvider != null;
        this.selectedCityProvider = selectedCityProvider;
        assert internetAvailableProvider != null;
        this.internetAvailableProvider = internetAvailableProvider;
        assert daoTourProvider != null;
        this.daoTourProvider = daoTourProvider;
        assert daoCityProvider != null;
        this.daoCityProvider = daoCityProvider;
    }

    /**
     * Static entry point equivalent to the constructor, returning the injector through its
     * interface type.
     */
    public static MembersInjector<NearByNative> create(Provider<EventBus> eventBusProvider, Provider<POIListAdapter> poiListAdapterProvider, Provider<CitySelection> selectedCityProvider, Provider<Condition> internetAvailableProvider, Provider<TourStore> daoTourProvider, Provider<CityDao> daoCityProvider) {
        return new NearByNative_MembersInjector(eventBusProvider, poiListAdapterProvider, selectedCityProvider, internetAvailableProvider, daoTourProvider, daoCityProvider);
    }

    @Override
    public void injectMembers(NearByNative instance) {
        // Fails immediately rather than with a less clear error on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the subclass's fields.
        BaseFragment_MembersInjector.injectEventBus(instance, this.eventBusProvider);
        // Only the provider is stored; `onCreateView` calls `get()` for each new list.
        instance.poiListAdapterProvider = this.poiListAdapterProvider;
        // Resolved here, once, when this injection runs.
        instance.selectedCity = this.selectedCityProvider.get();
        instance.internetAvailable = this.internetAvailableProvider.get();
        instance.daoTour = this.daoTourProvider.get();
        instance.daoCity = this.daoCityProvider.get();
    }

    /**
     * Sets the same field as `injectMembers`, without resolving the provider.
     */
    public static void injectPoiListAdapterProvider(NearByNative instance, Provider<POIListAdapter> poiListAdapterProvider) {
        instance.poiListAdapterProvider = poiListAdapterProvider;
    }

    /**
     * Resolves the provider immediately, matching what `injectMembers` does for this field.
     */
    public static void injectSelectedCity(NearByNative instance, Provider<CitySelection> selectedCityProvider) {
        instance.selectedCity = selectedCityProvider.get();
    }

    public static void injectInternetAvailable(NearByNative instance, Provider<Condition> internetAvailableProvider) {
        instance.internetAvailable = internetAvailableProvider.get();
    }

    public static void injectDaoTour(NearByNative instance, Provider<TourStore> daoTourProvider) {
        instance.daoTour = daoTourProvider.get();
    }

    public static void injectDaoCity(NearByNative instance, Provider<CityDao> daoCityProvider) {
        instance.daoCity = daoCityProvider.get();
    }
}
