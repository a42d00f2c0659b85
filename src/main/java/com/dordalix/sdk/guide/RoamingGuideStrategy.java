/*
 * Roaming guide state that feeds location updates into a POI trigger. On entry it sets up the
 * trigger from the selected city and from the tour ids of the guide's bundle, then records whether
 * the current city is active. Exit resets the trigger before the base exit runs. Location events
 * pass through only while insideCity is true, and city selection events recompute that flag. POI
 * events rebuild the tour filter, and message code 16 ends the tour.
 */
package com.dordalix.sdk.guide;

import android.os.Message;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.location.source.ExtendedLocationSource;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.uri.PoiEvent;
import com.dordalix.sdk.tour.model.TourStore;

import org.springframework.util.ObjectUtils;

import javax.inject.Provider;

public class RoamingGuideStrategy extends TriggerableLocationHandler implements Provider<GuideState> {

    /**
     * Gate for location events: set on enter from BelmeVo and updated on each SelectedCityHolder
     * event.
     */
    private boolean insideCity;

    private final CitySelection cityProvider;
    private final PoiDao poiRepository;
    private final TourStore tourLookup;
    private final BundleDao bundleDao;
    private final BelmeVo belmeVo;


    public RoamingGuideStrategy(final GuideContext guideContext,
                                final RoamingPoiTriggerStrategy poiTrigger,
                                final CitySelection cityProvider,
                                final PoiDao poiRepository,
                                final TourStore tourLookup,
                                final BundleDao bundleDao,
                                final BelmeVo belmeVo) {
        super(guideContext, poiTrigger);
        this.cityProvider = cityProvider;
        this.poiRepository = poiRepository;
        this.tourLookup = tourLookup;
        this.bundleDao = bundleDao;
        this.belmeVo = belmeVo;
    }

    // entering the state
    @Override
    public void enter() {
        super.enter();

        final RoamingPoiTriggerStrategy trigger = getTriggerStrategy();

        // Needs a selected city, because getCityId uses getSelectedCity() without a null check.
        trigger.setMinDurationMs(getCityId());
        refreshPois();

        insideCity = belmeVo.isCurrentCityActive();
    }

    /**
     * Returns false when no city is selected, so that city event closes the gate for location
     * updates.
     */
    private boolean isCurrentCity(final City city) {
        final City c = cityProvider.getSelectedCity();
        //noinspection SimplifiableIfStatement
        if (c == null) {
            return false;
        }

        return c.equals(city);
    }

    private long getCityId() {
        return cityProvider.getSelectedCity().getCityId();
    }

    public GuideState registerHandlers() {
        return GuideState.ROAMING;
    }

    // leaving the state
    @Override
    public void exit() {
        final RoamingPoiTriggerStrategy trigger = getTriggerStrategy();

        // Clearing the tour filter and zeroing the duration undoes what enter configured, before
        // the base class exits.
        trigger.setCategoryIds((Long[]) null);
        trigger.setMinDurationMs(0L);

        super.exit();
    }

    /**
     * Restricts the trigger to the tours of the current bundle
     * and passes the matching POIs to it.
     */
    private void refreshPois() {
        // A null bundle name gives null ids, so setCategoryIds receives null, the same value exit
        // uses to clear it.
        final Long[] tourIds = lookupTourIds(guide.getName());
        final RoamingPoiTriggerStrategy trigger = getTriggerStrategy();

        trigger.setCategoryIds(tourIds);
    }

    private RoamingPoiTriggerStrategy getTriggerStrategy() {
        // The inherited strategy field must hold a RoamingPoiTriggerStrategy, or this cast throws
        // ClassCastException.
        return (RoamingPoiTriggerStrategy) strategy;
    }


    @Override
    public void onEvent(ExtendedLocationSource source) {
        // process new location only inside the selected city
        if (insideCity) {
            super.onEvent(source);
        }
    }

    public void onEvent(SelectedCityHolder state) {
        insideCity = isCurrentCity(state.getCity());
    }

    @Override
    public GuideState get() {
        return registerHandlers();
    }

    public void onEvent(PoiEvent event) {
        // do the same now with new POIs
        refreshPois();
    }

    private Long[] lookupTourIds(final String bundleName) {
        // Looks up the tour ids for the single bundle name and maps them through TourStore; a null
        // name returns null without a query.
        return bundleName != null ? tourLookup.mapTourIds(bundleDao.findTourIdsByBundleIds(new String[]{bundleName})) : null;
    }

    @Override
    public boolean processMessage(final Message msg) {
        // Code 16 is handled here and reported as handled; every other code goes to the
        // superclass.
        if (msg.what == 16) {
            // stop the guide
            guide.endTour();
            return true;
        }

        return super.processMessage(msg);
    }

}
