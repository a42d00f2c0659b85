/*
 * Drives the guide through a hierarchy of state objects on a StateMachine that is given the main
 * looper. The constructor builds one object per state, registers them in groups and starts in
 * IdleState. dispatchCommand switches to the state mapped to a command number, while the enter
 * methods and onNodeTriggered switch to fixed states; enterInTour and onNodeTriggered first queue
 * message 12 or 11. getCurrentState asks the active state object for its GuideState.
 */
package com.dordalix.sdk.guide;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourStore;
import com.statemachine.android.internal.util.IState;
import com.statemachine.android.internal.util.StateMachine;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class GuideStateMachine extends StateMachine {
    private static final String TAG = GuideStateMachine.class.getCanonicalName();
    private final SparseArray<IState> stateMap;
    private final RoamingFallbackStrategy onlineState;
    private final RoamingGuideStrategy browseState;
    private final IdleState idleState;
    private final TourSelectionHandler autoRadiusState;
    private final RoamingState navigatingState;
    private final SoftBreakState offTourState;
    private final TourCommandHandler triggerState;
    private final BrowseTourState navigatingToTourState;
    private final BrowseTourStateProvider softBreakState;
    private final NavigatingToTourState roamingState;
    private final TourStateHandler onTourState;
    private final InTourState inTourState;
    private final TourChangeHandler finishState;

    @Inject
    GuideStateMachine(GuideContext context, MediaQueue mediaQueue, de.greenrobot.event.EventBus eventBus,
                      LocationSelector locationSelector,
                      LocationSource locationSource,
                      PoiDao poiDao,
                      TourStore tourStore,
                      AutoRadiusHandler autoRadiusHandler,
                      OffTourPoiTriggerStrategy distanceTracker,
                      TourCommandSequenceController tourProvider,
                      RoamingPoiTriggerStrategy roamingPoiTriggerStrategy,
                      NavigatingToTourStrategy eventTrigger,
                      InTourTriggerStrategy historyStrategy,
                      OnTourTargetStrategy triggerTagListener,
                      OffTourTargetStrategy targetChangeListener,
                      MediaQueueSync mediaQueueSync,
                      BelmeVo belmeVo,
                      @Named("DEVELOPER_TOOLS_ENABLED") boolean debug,
                      CitySelection citySelection,
                      BundleDao bundleDao,
                      PrefetchQueue prefetchQueue) {
        super("Guide", Looper.getMainLooper());

        idleState = new IdleState(context);
        onlineState = new RoamingFallbackStrategy(context, eventBus);
        browseState = new RoamingGuideStrategy(context, roamingPoiTriggerStrategy, citySelection, poiDao, tourStore, bundleDao, belmeVo);
        navigatingState = new RoamingState(context);
        onTourState = new TourStateHandler(context, eventBus, mediaQueueSync);

        softBreakState = new BrowseTourStateProvider(eventBus, context);
        roamingState = new NavigatingToTourState(eventBus, context);
        inTourState = new InTourState(context, locationSource, mediaQueue, tourProvider,
                eventBus, historyStrategy, triggerTagListener, targetChangeListener, locationSelector);
        offTourState = new SoftBreakState(context, distanceTracker, eventBus);
        triggerState = new TourCommandHandler(context, tourProvider);
        autoRadiusState = new TourSelectionHandler(context, eventBus);
        navigatingToTourState = new BrowseTourState(context, eventTrigger, eventBus, locationSelector,
                autoRadiusHandler);
        finishState = new TourChangeHandler(context, locationSource, eventBus, triggerTagListener, targetChangeListener,
                locationSelector, prefetchQueue);
        // stateMap is built only after every state field is assigned, since createStateMap reads
        // them; building it earlier would map commands to null.
        stateMap = createStateMap();

        // Debug mode follows the DEVELOPER_TOOLS_ENABLED flag.
        setDebug(debug);
        addStates();
    }

    // Maps guide commands to the state they switch to.
    private SparseArray<IState> createStateMap()
    {
        // 32 is only an initial capacity. Keys appended out of ascending order, such as 6 after 7,
        // are still stored correctly because SparseArray.append falls back to a sorted insert.
        // Example: command 14 maps to the TourSelectionHandler held in autoRadiusState.
        SparseArray<IState> result = new SparseArray<IState>(32);
        result.append(2, browseState);
        result.append(3, idleState);
        result.append(7, roamingState);
        result.append(6, softBreakState);
        result.append(8, onTourState);
        result.append(10, offTourState);
        result.append(13, triggerState);
        result.append(14, autoRadiusState);
        return result;
    }

    private void addStates()
    {

        // RoamingFallbackStrategy is the second argument for RoamingGuideStrategy and
        // RoamingState. TourStateHandler is the second argument for BrowseTourState, InTourState,
        // SoftBreakState, TourCommandHandler and TourSelectionHandler. BrowseTourState is the
        // second argument for BrowseTourStateProvider and NavigatingToTourState. IdleState and
        // TourChangeHandler are added on their own, and each second argument names a state added
        // earlier.
        addState(idleState);

        addState(onlineState);
        addState(browseState, onlineState);
        addState(navigatingState, onlineState);

        addState(onTourState);
        addState(navigatingToTourState, onTourState);
        addState(softBreakState, navigatingToTourState);
        addState(roamingState, navigatingToTourState);
        addState(inTourState, onTourState);
        addState(offTourState, onTourState);
        addState(triggerState, onTourState);
        addState(autoRadiusState, onTourState);

        addState(finishState);

        setInitialState(idleState);
    }

    boolean dispatchCommand(int command)
    {
        // Unmapped commands, such as 15 or 17, return false and leave the state unchanged;
        // RoamingFallbackStrategy, RoamingState, InTourState, BrowseTourState and
        // TourChangeHandler are never targets here.
        IState handling = stateMap.get(command);
        boolean handled = handling != null;
        if (handled) {
            changeState(handling);
        }

        return handled;
    }

    void onNodeTriggered(TourGraphNode next)
    {
        // Message 11 carries the triggered node and is sent before the switch to InTourState.
        sendMessageWithPayload(11, next);
        changeState(inTourState);
    }

    private void sendMessageWithPayload(int type, Object payload)
    {
        Message msg = obtainMessage(type, payload);
        sendMessage(msg);
    }

    void enterInTour()
    {
        transitionTo(inTourState);
    }

    private void transitionTo(IState state)
    {
        // Both enterInTour and onNodeTriggered end in InTourState; this path queues message 12
        // with no payload instead of message 11 with a node.
        Message transition = obtainMessage(12);
        sendMessage(transition);
        changeState(state);
    }

    GuideState getCurrentState()
    {
         // Every active state object has to implement Provider<GuideState>; any other state makes
         // this cast throw ClassCastException.
         return ((Provider<GuideState>) getActiveState()).get();
    }

    @Override
    protected void unhandledMessage(Message msg)
    {
        switch(msg.what)
        {
            case 1:
                // Message 1 is only logged as a warning with its payload; every other unhandled
                // message goes to the base class.
                Log.w(TAG, "unhandled event: " + msg.obj);
                break;
            default:
                super.unhandledMessage(msg);
        }
    }

    public void enterNavigating()
    {
        changeState(navigatingState);
    }

    public void enterBrowse()
    {
        changeState(browseState);
    }

    public void enterSoftBreak()
    {
        // Switches to the TourChangeHandler held in finishState, not to the SoftBreakState held in
        // offTourState.
        changeState(finishState);
    }
}
