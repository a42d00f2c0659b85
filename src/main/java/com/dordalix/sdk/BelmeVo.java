/*
 * Acts as a single facade over the SDK's selection state, data access objects and media objects,
 * each resolved through a Dagger Lazy so nothing is built until first used. The city, bundle and
 * tour selections are kept consistent with each other by setCity. The getters read those
 * selections back. getCurrentLocation picks the most specific of them. The lookup methods delegate
 * straight to the bundle, tour and point-of-interest stores.
 */
package com.dordalix.sdk;

import android.content.ContentUris;
import android.net.Uri;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.events.IdleState;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.Lazy;
import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance is shared per injector, so the selection state that every caller reads and writes
 * through it is common to all of them.
 */
@Singleton
public class BelmeVo {

    /**
     * A Lazy calls its provider on the first get() and returns the same object afterwards, so
     * constructing this facade creates none of its fifteen dependencies.
     */
    @Inject
    BelmeVo(Lazy<CitySelection> selectedCityProvider, Lazy<SelectedBundle> selectedBundleProvider, Lazy<TourSelection> selectedTourProvider, Lazy<MediaEventHandler> mediaEventHandlerProvider, Lazy<RemoteImporterFactory> remoteImporterProvider, Lazy<CityDao> cityRepositoryProvider, Lazy<BundleDao> bundleDaoProvider, Lazy<TourStore> tourRepositoryProvider, Lazy<PoiDao> poiRepositoryProvider, Lazy<GuideController> guideControllerProvider, Lazy<EventBus> eventBusProvider, Lazy<PurchaseCallback> purchaseCallbackProvider, Lazy<Player> playerProvider, Lazy<MediaQueue> mediaQueueProvider, Lazy<SearchForTourUpgrade> searchForTourUpgradeProvider) {
        this.cityProvider = selectedCityProvider;
        this.bundleProvider = selectedBundleProvider;
        this.tourProvider = selectedTourProvider;
        this.sessionProvider = mediaEventHandlerProvider;
        this.remoteImporterProvider = remoteImporterProvider;
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.bundleDaoProvider = bundleDaoProvider;
        this.tourRepositoryProvider = tourRepositoryProvider;
        this.poiProvider = poiRepositoryProvider;
        this.guideProvider = guideControllerProvider;
        this.eventBusProvider = eventBusProvider;
        this.storeProvider = purchaseCallbackProvider;
        this.playerProvider = playerProvider;
        this.mediaProvider = mediaQueueProvider;
        this.searchTourProvider = searchForTourUpgradeProvider;
    }

    private final Lazy<CitySelection> cityProvider;
    private final Lazy<SelectedBundle> bundleProvider;
    private final Lazy<TourSelection> tourProvider;
    private final Lazy<MediaEventHandler> sessionProvider;
    private final Lazy<RemoteImporterFactory> remoteImporterProvider;
    private final Lazy<CityDao> cityRepositoryProvider;
    private final Lazy<BundleDao> bundleDaoProvider;
    private final Lazy<TourStore> tourRepositoryProvider;
    private final Lazy<PoiDao> poiProvider;
    private final Lazy<GuideController> guideProvider;
    private final Lazy<EventBus> eventBusProvider;
    private final Lazy<PurchaseCallback> storeProvider;
    private final Lazy<Player> playerProvider;
    private final Lazy<MediaQueue> mediaProvider;
    private final Lazy<SearchForTourUpgrade> searchTourProvider;

    /**
     * Updates the city, bundle and tour selections together so they never point at different
     * cities. The argument may itself be a City, a Bundle2 or a TourRecord, and its type decides
     * which of the bundle and tour selections is set and which is cleared.
     */
    public void setCity(Identifiable city) {
        // A null argument clears all three selections.
        if (city == null) {
            this.cityProvider.get().selectCity(null);
            this.bundleProvider.get().setSelectedBundle(null);
            this.tourProvider.get().select(null);
            return;
        }
        long cityId = city.getId();
        // Moving to another city replaces the city and then sets the bundle or tour only if the
        // argument is one, clearing the other. For example, passing a TourRecord whose id is not
        // the selected city's id selects that id as the city, clears the bundle and selects the
        // tour.
        if (isDifferentCity(cityId)) {
            this.cityProvider.get().selectById(Long.valueOf(cityId));
            this.bundleProvider.get().setSelectedBundle((city instanceof Bundle2) ? (Bundle2) city : null);
            this.tourProvider.get().select((city instanceof TourRecord) ? (TourRecord) city : null);
            return;
        }
        // From here the id matches the current city, so the city selection stays and only the
        // bundle and tour are switched. An Identifiable that is none of Bundle2, TourRecord or
        // City changes nothing.
        if (city instanceof Bundle2) {
            this.bundleProvider.get().setSelectedBundle((Bundle2) city);
            this.tourProvider.get().select(null);
            return;
        }
        if (city instanceof TourRecord) {
            this.bundleProvider.get().setSelectedBundle(null);
            this.tourProvider.get().select((TourRecord) city);
        } else if (city instanceof City) {
            this.bundleProvider.get().setSelectedBundle(null);
            this.tourProvider.get().select(null);
        }
    }

    /**
     * True when no city is selected yet or when the argument's getId differs from the selected
     * city's getCityId.
     */
    private boolean isDifferentCity(long cityId) {
        City selected = this.cityProvider.get().getSelectedCity();
        return selected == null || selected.getCityId() != cityId;
    }

    public void setMediaOption(MediaQueueListener option) {
        this.sessionProvider.get().setStrategy(option);
    }

    public City getCity() {
        return this.cityProvider.get().getSelectedCity();
    }

    public Bundle2 getBundle() {
        return this.bundleProvider.get().getSelectedBundle();
    }

    public TourRecord getTour() {
        return this.tourProvider.get().getSelected();
    }

    /**
     * Unlike getCity, this reads the city through SelectedCityHolder from the event bus instead of
     * from the CitySelection.
     */
    public City getSelectedCity() {
        return SelectedCityHolder.findSelected(this.eventBusProvider.get());
    }

    /**
     * Returns the most specific current selection, checked in the order bundle, then tour, then
     * city. It returns null only when all three are empty.
     */
    public Identifiable getCurrentLocation() {
        Identifiable currentEntity = this.bundleProvider.get().getSelectedBundle();
        if (currentEntity == null) {
            currentEntity = this.tourProvider.get().getSelected();
        }
        if (currentEntity == null) {
            return this.cityProvider.get().getSelectedCity();
        }
        return currentEntity;
    }

    /**
     * True only when both sources hold a city and they are equal; a null CitySelection value
     * always gives false.
     */
    public boolean isCurrentCityActive() {
        City selected = getCity();
        return selected != null && selected.equals(getSelectedCity());
    }

    /**
     * The string argument is passed unchanged to findBundleById, while the numeric lookup below
     * uses findBundleByRowId.
     */
    public Bundle2 getBundleByName(String bundlePayload) {
        return this.bundleDaoProvider.get().findBundleById(bundlePayload);
    }

    public Bundle2 getBundleById(long id) {
        return this.bundleDaoProvider.get().findBundleByRowId(id);
    }

    public TourRecord getTourById(long id) {
        return this.tourRepositoryProvider.get().findTour(id);
    }

    public TourRecord getTourByUri(Uri tourUri) {
        return this.tourRepositoryProvider.get().findTourByUri(tourUri);
    }

    public PoiRecord getPoiById(long id) {
        return this.poiProvider.get().loadPoi(id);
    }

    public PoiRecord getPoiByUri(Uri poiUri) {
        // ContentUris.parseId takes the last path segment as the numeric id. A segment that is not
        // a number makes it throw NumberFormatException.
        return this.poiProvider.get().loadPoi(ContentUris.parseId(poiUri));
    }

    public void refreshGuide() {
        // Posts the shared IdleState instance on the bus; any subscriber to that event reacts to
        // it.
        this.eventBusProvider.get().post(IdleState.INSTANCE);
    }

    public Player getMediaPlayer() {
        return this.playerProvider.get();
    }

    public MediaQueue getMediaManager() {
        return this.mediaProvider.get();
    }
}
