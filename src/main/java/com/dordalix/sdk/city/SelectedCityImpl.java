package com.dordalix.sdk.city;

import android.util.Log;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.city.event.NoCity;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.reset.SoftResetEnded;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

import org.springframework.util.Assert;

/**
 * Holds a reference to the currently selected city.
 */
@Singleton
public class SelectedCityImpl implements CitySelection {
    private static final String TAG = SelectedCityImpl.class.getCanonicalName();

    private final SettingsStore settings;
    private final de.greenrobot.event.EventBus eventBus;
    private final CityDao cityDao;
    private final Lazy<PoiDao> poiStoreProvider;

    private City selectedCity;

    // Cached map ids and city ids for the selected city
    private final Set<String> selectedNames = new HashSet<>();
    /**
     * Both sets describe only the current city; refreshCaches rebuilds them whenever the selection
     * changes.
     */
    private final Set<Long> selectedIds = new HashSet<>();

    @Inject
    public SelectedCityImpl(SettingsStore settings, de.greenrobot.event.EventBus eventBus, CityDao cityDao, Lazy<PoiDao> poiStoreProvider) {
        this.settings = settings;
        this.eventBus = eventBus;
        this.cityDao = cityDao;
        this.poiStoreProvider = poiStoreProvider;
        eventBus.register(this);
    }

    /**
     * Force the selected city to be reloaded from the settings
     * value.
     */
    synchronized public void reloadSelectedCity(){
        selectedCity = loadSavedCity();
        refreshCaches();
        // Posted as a sticky event, so subscribers registering later still receive the current
        // selection.
        eventBus.postSticky(OptionalCity.of(selectedCity));
    }

    private void refreshCaches(){
        selectedNames.clear();
        selectedIds.clear();
        if(selectedCity != null) {
            final long id = selectedCity.getCityId();
            addAll(selectedNames, cityDao.getMapId(id));
            addAll(selectedIds, poiStoreProvider.get().findVisitedInCity(id));
        }
    }

    private <T> boolean addAll(Collection<T> collection, Iterator<? extends T> values) {
        Assert.notNull(collection);
        boolean result = false;
        while(values.hasNext())
            result |= collection.add(values.next());
        return result;
    }

    private City loadSavedCity() {
        try{
            // A missing or non-numeric setting gives no selected city; a saved -1 is parsed and
            // then looked up.
            long id = Long.parseLong(settings.getString("SELECTED_CITY"));
            return cityDao.findById(id);
        }catch(NumberFormatException e){
            return null;
        }catch(Exception e){
            Log.e(TAG, "loadCity failed", e);
            return null;
        }
    }

    /**
     * Select the city matching the supplied id.
     * The id is used to load the full city object.
     *
     * @param id of the city to select.
     */
    @Override
    synchronized public void selectById(long id){
        if(selectedCity == null || selectedCity.getCityId() != id)
            selectCity(cityDao.findById(id));
    }

    /**
     * Select the supplied city, saving it and notifying
     * listeners when it differs from the current one.
     * @param city to select.
     */
    @Override
    synchronized public void selectCity(City city){
        // Acts on any change, including a switch to null; selecting the same city again neither
        // saves nor posts.
        if(selectedCity != null && !selectedCity.equals(city) || (selectedCity == null && city != null)){
            selectedCity = city;
            saveSelectedCity();
            refreshCaches();
            eventBus.postSticky(OptionalCity.of(city));
        }
    }

    private void saveSelectedCity() {
        // With no city selected, -1 is stored as the saved value.
        long id = selectedCity != null ? selectedCity.getCityId() : -1;
        String value = String.valueOf(id);
        settings.putString("SELECTED_CITY", value);
    }

    @Override
    synchronized public City getSelectedCity(){
        return selectedCity;
    }

    @Override
    synchronized public boolean isCitySelected(long id) {
        return selectedIds.contains(id);
    }

    @Override
    synchronized public void removeCity(long id) {
        if (!isCitySelected(id)) {
            poiStoreProvider.get().markVisited(id);
            // Recorded after marking, so that later calls for the same id skip the update.
            selectedIds.add(id);
        }
    }

    @Override
    synchronized public Set<Long> getCityIds() {
        // Returns a copy, synchronized like the other readers of selectedIds.
        return new HashSet<>(selectedIds);
    }

    @Override
    synchronized public boolean isMapIdSelected(String mapId) {
        return selectedNames.contains(mapId);
    }

    @Override
    synchronized public void selectMapId(String mapId) {
        if (selectedCity != null && !isMapIdSelected(mapId)){
            cityDao.setMapId(selectedCity.getCityId(), mapId);
            selectedNames.add(mapId);
        }
    }


    /**
     * If the currently selected city is the target of the
     * operation then the cached city data needs to be refreshed.
     * @param event that triggered the change.
     */
    synchronized public void onEventMainThread(BundleResult event){
        // Every poster (TourImportTask, GraphProvisionTask, UarProvisionTask) puts the bundle's
        // city id in the event's duration slot, so the city is reloaded when a bundle of it ends.
        if(selectedCity != null && event.getDuration() == selectedCity.getCityId())
            refreshSelectedCity();
    }

    synchronized public void onEventMainThread(SoftResetEnded event){
        refreshCaches();
    }

    private void refreshSelectedCity(){
        if(selectedCity != null){
            selectedCity = cityDao.findById(selectedCity.getCityId());
            // Posts NoCity rather than a new OptionalCity, and the controller then re-reads the
            // sticky city event.
            eventBus.post(NoCity.INSTANCE);
        }
    }


}
