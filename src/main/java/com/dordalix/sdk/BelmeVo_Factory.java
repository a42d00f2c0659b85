/*
 * Supplies new BelmeVo objects to Dagger through the Factory interface, built from fifteen
 * dependencies. The create method or the constructor stores one Provider for each dependency. Each
 * get() call wraps every provider in a DoubleCheck lazy and passes all fifteen to BelmeVo's
 * constructor. A dependency is first resolved only when BelmeVo calls get() on the matching Lazy.
 * newBelmeVo does the same construction for callers that already hold Lazy values. The
 * constructor, create, get and newBelmeVo all list the dependencies in one shared order, and that
 * order must match BelmeVo's constructor.
 */
package com.dordalix.sdk;

import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Dagger factory for BelmeVo. Every dependency is held as a Provider and handed on to
 * BelmeVo at get() time, so nothing is resolved when the factory itself is built.
 */
public final class BelmeVo_Factory implements Factory<BelmeVo> {
    /**
     * Each field holds one unresolved Provider per BelmeVo dependency and is final, so one factory
     * can be shared. Some names differ from what the field supplies: cityFactoryProvider yields a
     * CityDao, tourModelFactoryProvider yields a TourStore and storeProvider yields a
     * PurchaseCallback. Go by the generic type when editing.
     */
    private final Provider<CitySelection> cityProvider;
    private final Provider<SelectedBundle> bundleProvider;
    private final Provider<TourSelection> tourModelProvider;
    private final Provider<MediaEventHandler> mediaEventHandlerProvider;
    private final Provider<RemoteImporterFactory> remoteImporterFactoryProvider;
    private final Provider<CityDao> cityFactoryProvider;
    private final Provider<BundleDao> bundleDaoProvider;
    private final Provider<TourStore> tourModelFactoryProvider;
    private final Provider<PoiDao> poiProvider;
    private final Provider<GuideController> guideProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<PurchaseCallback> storeProvider;
    private final Provider<Player> mediaPlayerProvider;
    private final Provider<MediaQueue> mediaProvider;
    private final Provider<SearchForTourUpgrade> searchForTourUpgradeProvider;

    /**
     * Stores the fifteen providers in the position BelmeVo's constructor expects. create, get and
     * newBelmeVo repeat this order, so adding, removing or moving a dependency means changing all
     * four signatures and both argument lists together.
     */
    public BelmeVo_Factory(Provider<CitySelection> cityProvider, Provider<SelectedBundle> bundleProvider, Provider<TourSelection> tourModelProvider, Provider<MediaEventHandler> mediaEventHandlerProvider, Provider<RemoteImporterFactory> remoteImporterFactoryProvider, Provider<CityDao> cityFactoryProvider, Provider<BundleDao> bundleDaoProvider, Provider<TourStore> tourModelFactoryProvider, Provider<PoiDao> poiProvider, Provider<GuideController> guideProvider, Provider<EventBus> eventBusProvider, Provider<PurchaseCallback> storeProvider, Provider<Player> mediaPlayerProvider, Provider<MediaQueue> mediaProvider, Provider<SearchForTourUpgrade> searchForTourUpgradeProvider) {
        // These null checks run only when the JVM has assertions enabled, for example with -ea.
        // Otherwise a null provider is stored without any check here.
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert bundleProvider != null;
        this.bundleProvider = bundleProvider;
        assert tourModelProvider != null;
        this.tourModelProvider = tourModelProvider;
        assert mediaEventHandlerProvider != null;
        this.mediaEventHandlerProvider = mediaEventHandlerProvider;
        assert remoteImporterFactoryProvider != null;
        this.remoteImporterFactoryProvider = remoteImporterFactoryProvider;
        assert cityFactoryProvider != null;
        this.cityFactoryProvider = cityFactoryProvider;
        assert bundleDaoProvider != null;
        this.bundleDaoProvider = bundleDaoProvider;
        assert tourModelFactoryProvider != null;
        this.tourModelFactoryProvider = tourModelFactoryProvider;
        assert poiProvider != null;
        this.poiProvider = poiProvider;
        assert guideProvider != null;
        this.guideProvider = guideProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert mediaPlayerProvider != null;
        this.mediaPlayerProvider = mediaPlayerProvider;
        assert mediaProvider != null;
        this.mediaProvider = mediaProvider;
        assert searchForTourUpgradeProvider != null;
        this.searchForTourUpgradeProvider = searchForTourUpgradeProvider;
    }

    /**
     * DoubleCheck.lazy caches the first value its Lazy returns, and get makes new wrappers on
     * every call. Each BelmeVo therefore resolves and keeps its own values. Whether two BelmeVo
     * instances end up holding the same object depends on how the underlying provider is scoped,
     * not on this factory.
     */
    @Override
    public BelmeVo get() {
        // Each call builds a new BelmeVo. Each provider passes through DoubleCheck.lazy before reaching
        // the constructor, which takes Lazy arguments. Argument order must match the constructor's
        // parameter order.
        return new BelmeVo(DoubleCheck.lazy(cityProvider), DoubleCheck.lazy(bundleProvider), DoubleCheck.lazy(tourModelProvider), DoubleCheck.lazy(mediaEventHandlerProvider), DoubleCheck.lazy(remoteImporterFactoryProvider), DoubleCheck.lazy(cityFactoryProvider), DoubleCheck.lazy(bundleDaoProvider), DoubleCheck.lazy(tourModelFactoryProvider), DoubleCheck.lazy(poiProvider), DoubleCheck.lazy(guideProvider), DoubleCheck.lazy(eventBusProvider), DoubleCheck.lazy(storeProvider), DoubleCheck.lazy(mediaPlayerProvider), DoubleCheck.lazy(mediaProvider), DoubleCheck.lazy(searchForTourUpgradeProvider));
    }

    /**
     * Static entry point that returns the factory typed as Factory<BelmeVo>. It only forwards to
     * the constructor, so the same argument order and the same assertion checks apply.
     */
    public static Factory<BelmeVo> create(Provider<CitySelection> cityProvider, Provider<SelectedBundle> bundleProvider, Provider<TourSelection> tourModelProvider, Provider<MediaEventHandler> mediaEventHandlerProvider, Provider<RemoteImporterFactory> remoteImporterFactoryProvider, Provider<CityDao> cityFactoryProvider, Provider<BundleDao> bundleDaoProvider, Provider<TourStore> tourModelFactoryProvider, Provider<PoiDao> poiProvider, Provider<GuideController> guideProvider, Provider<EventBus> eventBusProvider, Provider<PurchaseCallback> storeProvider, Provider<Player> mediaPlayerProvider, Provider<MediaQueue> mediaProvider, Provider<SearchForTourUpgrade> searchForTourUpgradeProvider) {
        return new BelmeVo_Factory(cityProvider, bundleProvider, tourModelProvider, mediaEventHandlerProvider, remoteImporterFactoryProvider, cityFactoryProvider, bundleDaoProvider, tourModelFactoryProvider, poiProvider, guideProvider, eventBusProvider, storeProvider, mediaPlayerProvider, mediaProvider, searchForTourUpgradeProvider);
    }

    /** Proxies {@link BelmeVo#BelmeVo(Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy)} */
    public static BelmeVo newBelmeVo(Lazy<CitySelection> cityProvider, Lazy<SelectedBundle> bundleProvider, Lazy<TourSelection> tourModelProvider, Lazy<MediaEventHandler> mediaEventHandlerProvider, Lazy<RemoteImporterFactory> remoteImporterFactoryProvider, Lazy<CityDao> cityFactoryProvider, Lazy<BundleDao> bundleDaoProvider, Lazy<TourStore> tourModelFactoryProvider, Lazy<PoiDao> poiProvider, Lazy<GuideController> guideProvider, Lazy<EventBus> eventBusProvider, Lazy<PurchaseCallback> storeProvider, Lazy<Player> mediaPlayerProvider, Lazy<MediaQueue> mediaProvider, Lazy<SearchForTourUpgrade> searchForTourUpgradeProvider) {
        // Builds BelmeVo directly from Lazy values, bypassing the Provider fields, for callers
        // that already hold Lazy instances.
        return new BelmeVo(cityProvider, bundleProvider, tourModelProvider, mediaEventHandlerProvider, remoteImporterFactoryProvider, cityFactoryProvider, bundleDaoProvider, tourModelFactoryProvider, poiProvider, guideProvider, eventBusProvider, storeProvider, mediaPlayerProvider, mediaProvider, searchForTourUpgradeProvider);
    }
}
