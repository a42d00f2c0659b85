/*
 * Implements the guide controller and context on top of a lazily created GuideStateMachine. Most
 * requests go to the state machine either as queued messages through sendCommand or as direct
 * state changes. This class itself keeps the active flag, the radius provider and an
 * asynchronously computed bundle status. submitBundleLoad runs a task on the executor that checks
 * whether a bundle, or every tour in it, is owned; hasOnlineAccess and getName read that result by
 * blocking on its Future. startStateMachine registers the GuideEventRelay, so events reach the
 * state machine only after it runs.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.guide.events.BooleanState;
import com.dordalix.sdk.listener.price.BundleEntry;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ResultIterable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Lazy;

@Singleton
public class GuideImpl implements GuideController, GuideContext
{

    @Inject
    TourStore daoTour;

    @Inject
    BundleDao daoBundle;

    @Inject
    ToastHelper toastHelper;

    @Inject
    DeviceInfo device;

    @Inject
    TourSelection selectedTour;

    /**
     * Lazy, so the state machine, whose constructor takes a GuideContext, is built on first use
     * rather than while this object is being injected.
     */
    @Inject
    Lazy<GuideStateMachine> stateMachineProvider;

    @Inject
    TourIndexFactory tourGraphFactory;

    @Inject
    @Named("ONLINE_FOR_FREE")
    Boolean onlineForFree;

    @Inject
    de.greenrobot.event.EventBus eventBus;

    @Inject
    ExecutorService executorService;

    @Inject
    DistanceFormat distanceFormat;

    /**
     * volatile, so a Future replaced by submitBundleLoad is seen by readers on other threads; it
     * is null until the first submitBundleLoad, which sends isBundleReady and getName into their
     * catch blocks.
     */
    private volatile Future<BundleStatus> bundleFuture;

    private boolean active;

    /**
     * Starts as RadiusProvider.NONE instead of null and is replaced by setTrigger.
     */
    private RadiusProvider radiusProvider = RadiusProvider.NONE;

    @Inject
    GuideImpl()
    {
        // Dagger
    }

    public void startStateMachine()
    {
        // Getting the machine here creates it if needed; it is started before the relay is
        // registered, and the sticky inactive state event is posted last.
        final GuideStateMachine guideStateMachine = getStateMachine();
        guideStateMachine.start();
        eventBus.register(new GuideEventRelay(guideStateMachine, this));
        postStateEvent(false);
    }

    @Override
    public void showToast(int text, int duration)
    {
        toastHelper.showToast(text, duration);
    }

    @Override
    public boolean isTracking()
    {
        // Tracking requires all three: active, no call in progress, and online access in the
        // current state.
        return active && !device.isAudioActive() && hasOnlineAccess();
    }

    private boolean hasOnlineAccess()
    {
        // When the ONLINE_FOR_FREE flag is set, access is granted in every state without
        // consulting the bundle or the tour.
        if (onlineForFree)
        {
            return true;
        }

        switch (getStateMachine().getCurrentState())
        {
            case ROAMING:
                return isBundleReady();
            case BROWSE_TOUR:
            case NAVIGATING_TO_TOUR:
            case IN_TOUR:
            case IN_SOFT_BREAK:
                TourRecord tour = getTarget();
                // Example: a tour that is not owned but priced 0 grants access, while one that is
                // not owned and priced 499 cents does not.
                return tour.isOwned() || (tour.getPriceInCents() == 0);
            default:
                return false;
        }
    }

    private boolean isBundleReady()
    {
        try
        {
            // Future.get blocks until the load task finishes; a null future, a failed task or an
            // interruption all end in the catch and count as not ready.
            return bundleFuture.get().isAvailable();
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public TourRecord getTarget()
    {
        return selectedTour.getSelected();
    }

    @Override
    public TourRecord getActiveRoute()
    {
        return getTarget();
    }

    @Override
    public String getName()
    {
        try
        {
            // Also blocks on the load; returns the bundle id last submitted, which is null after
            // stop().
            return bundleFuture.get().getBundleId();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public void setCurrentTour(TourGraphNode tourNode)
    {
        getStateMachine().onNodeTriggered(tourNode);
    }

    @Override
    public void clearTour()
    {
        getStateMachine().enterInTour();
    }

    private GuideStateMachine getStateMachine()
    {
        return stateMachineProvider.get();
    }

    @Override
    public GuideState getMode()
    {
        return getStateMachine().getCurrentState();
    }

    @Override
    public void setTrigger(RadiusProvider state)
    {
        radiusProvider = state;
    }

    @Override
    public RadiusProvider getState()
    {
        return radiusProvider;
    }

    @Override
    public String getCodeName(int distance)
    {
        return distanceFormat.format(distance);
    }

    @Override
    public boolean handleCommand(int command)
    {
        return getStateMachine().dispatchCommand(command);
    }

    @Override
    public void showMessage(String bundleId)
    {
        submitBundleLoad(bundleId);
        // The load is submitted first, so bundleFuture already refers to the new load when command
        // 2 is sent.
        sendCommand(2);
    }

    public void submitBundleLoad(final String bundleId)
    {
        // Each call replaces the previous future without cancelling it, so readers see only the
        // newest result.
        bundleFuture = executorService.submit(new Callable<BundleStatus>()
        {
            @Override
            public BundleStatus call() throws Exception
            {
                boolean ready = false;
                if (bundleId != null)
                {
                    Bundle2 bundle = daoBundle.findBundleById(bundleId);
                    if (bundle != null)
                    {
                        // A bundle is ready if it is owned itself or if every tour listed under
                        // its id is owned; a null id or an unknown bundle gives false.
                        ready = bundle.isOwned()
                            || allToursReady(daoBundle.findTourIdsByBundleIds(new String[]{bundleId}));
                    }
                }
                return new BundleStatus(bundleId, ready);
            }
        });
    }

    /**
     * Checks whether every tour with one of the given ids is owned.
     */
    public boolean allToursReady(Long... tourIds)
    {
        ResultIterable<TourRecord> i = daoTour.findTours(tourIds);
        while (i.hasNext())
        {
            if (!i.next().isOwned())
            {
                return false;
            }
        }
        // An empty tour result yields true, so an unowned bundle with no tours still counts as
        // ready.
        return true;
    }

    public void onEvent(BundleEntry entry)
    {
        if (entry.isReady())
        {
            // getName blocks on the current future, and the re-check reuses whatever bundle id it
            // returned, null included.
            submitBundleLoad(getName()); // simply check again if everything is owned
        }
    }

    @Override
    public void stop()
    {
        sendCommand(3);
        // Submitting a null id records a status that is never available, so isBundleReady becomes
        // false and getName returns null.
        submitBundleLoad(null);
    }

    private void sendCommand(final int command)
    {
        getStateMachine().sendMessage(command);
    }

    @Override
    public void start()
    {
        sendCommand(7);
    }

    @Override
    public void refresh()
    {
        sendCommand(8);
    }

    @Override
    public void setActive(boolean active)
    {
        // The sticky state event is posted only when the flag actually changes; the field is
        // written afterwards either way.
        if (this.active != active)
        {
            postStateEvent(active);
        }
        this.active = active;
    }

    @Override
    public void showToast(String text, int duration)
    {
        toastHelper.showToast(text, duration);
    }

    @Override
    public TourGraphNode getTourById(long id)
    {
        return getTarget().getIndex().getNodeById(id);
    }

    @Override
    public TourIndex getTourManager()
    {
        return tourGraphFactory.createIndex(getTarget());
    }

    @Override
    public void pause()
    {
        getStateMachine().enterNavigating();
    }

    @Override
    public void startTour()
    {
        getStateMachine().enterBrowse();
    }

    @Override
    public void endTour()
    {
        getStateMachine().enterSoftBreak();
    }

    private void postStateEvent(boolean active)
    {
        BooleanState event = BooleanState.valueOf(active);
        eventBus.postSticky(event);
    }

    @Override
    public void setMuted(boolean muted)
    {
        // Command 15 mutes and 16 unmutes.
        sendCommand(muted ? 15 : 16);
    }

    @Override
    public void finish()
    {
        sendCommand(17);
    }

    /**
     * Immutable result of one bundle load: the id that was checked and whether it was ready.
     */
    private class BundleStatus
    {
        private final String bundleId;
        private final boolean available;

        public BundleStatus(String bundleId, boolean available)
        {
            this.bundleId = bundleId;
            this.available = available;
        }

        public String getBundleId()
        {
            return bundleId;
        }

        public boolean isAvailable()
        {
            return available;
        }
    }
}
