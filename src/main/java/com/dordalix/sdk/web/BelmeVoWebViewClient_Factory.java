/*
 * Creates BelmeVoWebViewClient instances for the injection graph from thirteen providers, one per
 * constructor parameter, plus a MembersInjector. The static create method and the constructor only
 * store these, and nothing is resolved until get. get asks each provider in constructor-parameter
 * order, runs the constructor, and then applies the members injector to the finished object. Each
 * get therefore yields a separate client with its own command map.
 */
package com.dordalix.sdk.web;

import android.app.Activity;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ClosestTourSearcher;

import de.greenrobot.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a BelmeVoWebViewClient with a new value from every provider, then runs member
 * injection on it.
 */
public final class BelmeVoWebViewClient_Factory implements Factory<BelmeVoWebViewClient> {
    /**
     * Applied after the constructor returns, so any field it sets is not yet available while the
     * constructor builds its commands.
     */
    private final MembersInjector<BelmeVoWebViewClient> membersInjector;
    /**
     * Its Activity is shared by the client and the commands it builds for browser, mail and phone
     * links.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<ClosestTourSearcher> tourSearcherProvider;
    /**
     * Its value becomes the MediaQueue that the showPoiSheet command is built with.
     */
    private final Provider<MediaQueue> mediaControllerProvider;
    private final Provider<TourStore> tourProvider;
    private final Provider<BundleDao> bundleDaoProvider;
    /**
     * Supplies the Condition that the client's constructor takes under the NETWORK_RESTRICTION
     * qualifier; the qualifier is not visible here, so the graph has to pass the matching
     * provider.
     */
    private final Provider<Condition> networkConditionProvider;
    private final Provider<TourUpgradeListener> tourControllerProvider;
    private final Provider<DealListener> purchaseManagerProvider;
    /**
     * Together with the next field, feeds the report and invite tasks run by the reportaProblem
     * and tellaFriend commands.
     */
    private final Provider<ReportProblemTask> reportMailerProvider;
    private final Provider<TellFriendTask> inviteMailerProvider;
    private final Provider<FragmentHelper> fragmentHelperProvider;
    /**
     * Likewise feeds the constructor parameter qualified as ACTIVITY_EVENT_BUS.
     */
    private final Provider<EventBus> eventBusProvider;
    /**
     * Fills the last constructor parameter, the BundleListener that the showBundleMap command is
     * built with.
     */
    private final Provider<BundleListener> bundleMapDataProvider;

    /**
     * Parameters mirror the client's constructor one for one, preceded by the members injector.
     */
    public BelmeVoWebViewClient_Factory(MembersInjector<BelmeVoWebViewClient> membersInjector,
                                            Provider<Activity> activityProvider,
                                            Provider<ClosestTourSearcher> tourSearcherProvider,
                                            Provider<MediaQueue> mediaControllerProvider,
                                            Provider<TourStore> tourProvider,
                                            Provider<BundleDao> bundleDaoProvider,
                                            Provider<Condition> networkConditionProvider,
                                            Provider<TourUpgradeListener> tourControllerProvider,
                                            Provider<DealListener> purchaseManagerProvider,
                                            Provider<ReportProblemTask> reportMailerProvider,
                                            Provider<TellFriendTask> inviteMailerProvider,
                                            Provider<FragmentHelper> fragmentHelperProvider,
                                            Provider<EventBus> eventBusProvider,
                                            Provider<BundleListener> bundleMapDataProvider) {
        // These asserts run only with assertions enabled; without them a null provider is stored
        // and fails with a NullPointerException at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert tourSearcherProvider != null;
        this.tourSearcherProvider = tourSearcherProvider;
        assert mediaControllerProvider != null;
        this.mediaControllerProvider = mediaControllerProvider;
        assert tourProvider != null;
        this.tourProvider = tourProvider;
        assert bundleDaoProvider != null;
        this.bundleDaoProvider = bundleDaoProvider;
        assert networkConditionProvider != null;
        this.networkConditionProvider = networkConditionProvider;
        assert tourControllerProvider != null;
        this.tourControllerProvider = tourControllerProvider;
        assert purchaseManagerProvider != null;
        this.purchaseManagerProvider = purchaseManagerProvider;
        assert reportMailerProvider != null;
        this.reportMailerProvider = reportMailerProvider;
        assert inviteMailerProvider != null;
        this.inviteMailerProvider = inviteMailerProvider;
        assert fragmentHelperProvider != null;
        this.fragmentHelperProvider = fragmentHelperProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert bundleMapDataProvider != null;
        this.bundleMapDataProvider = bundleMapDataProvider;
    }

    @Override
    public BelmeVoWebViewClient get() {
        // Arguments are evaluated left to right, so the providers are called in this order before
        // the constructor runs, and a provider that throws leaves no client. Nothing is cached
        // here: two calls give two clients, each registering its own commands.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BelmeVoWebViewClient(
                        activityProvider.get(),
                        tourSearcherProvider.get(),
                        mediaControllerProvider.get(),
                        tourProvider.get(),
                        bundleDaoProvider.get(),
                        networkConditionProvider.get(),
                        tourControllerProvider.get(),
                        purchaseManagerProvider.get(),
                        reportMailerProvider.get(),
                        inviteMailerProvider.get(),
                        fragmentHelperProvider.get(),
                        eventBusProvider.get(),
                        bundleMapDataProvider.get()));
    }

    /**
     * Returns the factory under the Factory interface. The argument order matches the constructor,
     * and because all thirteen provider types differ, a misplaced provider does not compile.
     */
    public static Factory<BelmeVoWebViewClient> create(
            MembersInjector<BelmeVoWebViewClient> membersInjector,
            Provider<Activity> activityProvider,
            Provider<ClosestTourSearcher> tourSearcherProvider,
            Provider<MediaQueue> mediaControllerProvider,
            Provider<TourStore> tourProvider,
            Provider<BundleDao> bundleDaoProvider,
            Provider<Condition> networkConditionProvider,
            Provider<TourUpgradeListener> tourControllerProvider,
            Provider<DealListener> purchaseManagerProvider,
            Provider<ReportProblemTask> reportMailerProvider,
            Provider<TellFriendTask> inviteMailerProvider,
            Provider<FragmentHelper> fragmentHelperProvider,
            Provider<EventBus> eventBusProvider,
            Provider<BundleListener> bundleMapDataProvider) {
        return new BelmeVoWebViewClient_Factory(
                membersInjector,
                activityProvider,
                tourSearcherProvider,
                mediaControllerProvider,
                tourProvider,
                bundleDaoProvider,
                networkConditionProvider,
                tourControllerProvider,
                purchaseManagerProvider,
                reportMailerProvider,
                inviteMailerProvider,
                fragmentHelperProvider,
                eventBusProvider,
                bundleMapDataProvider);
    }
}
