/*
 * Drives the direction info panel through a hierarchical state machine running on the main looper.
 * The public entry points (signal callbacks, requestState, requestMinimized, setLocation) record
 * data and post numbered messages, the active state reacts, and the states call back through
 * StateHost to show, hide, slide or restyle the view. Hidden and initial states sit at the top,
 * watching and the minimize group under the visible state, and navigating, walking and listen
 * under the minimize state. The collapsed flag is shared with the states and seeded from the
 * persisted maximized flag; setView must run before any state touches the view, since the host
 * methods dereference it directly.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.statemachine.android.internal.util.State;
import com.statemachine.android.internal.util.StateMachine;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.direction.GpsSignalListener;
import com.dordalix.sdk.direction.signal.ExpandSignal;
import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.model.GeoPoint;

import de.greenrobot.event.EventBus;

import java.util.EnumMap;

import javax.inject.Inject;

public class DirectionInfoViewStateMachineImpl extends StateMachine implements GpsSignalListener, StateHost {

    /**
     * Kept as a field so refreshCompass can tell, by identity, whether the watching state is the
     * active one.
     */
    private final WatchingState watchingState;
    private final EventBus eventBus;

    private DirectionInfoView view;

    /**
     * Maps each requestable mode to the state transitionTo switches to; Mode.hidden maps to
     * InitialState, so a hidden request runs the animated hide rather than HiddenState's instant
     * one.
     */
    private final EnumMap<DirectionInfoView.Mode, State> states = new EnumMap<DirectionInfoView.Mode, State>(
        DirectionInfoView.Mode.class);

    /**
     * Set true on signal loss and false on signal found; states read it through isPressed to
     * choose between the GPS wait screen and their own content.
     */
    private boolean pressed;
    /**
     * True while the panel is slid right; seeded as the inverse of the persisted maximized flag
     * and changed only by expand and collapse.
     */
    private boolean collapsed;
    /**
     * Last value given to setLocation, read by the watching state as its destination.
     */
    private GeoPoint location;
    private final DirectionInfoViewModel viewModel;

    @Inject
    public DirectionInfoViewStateMachineImpl(final GuideContext guide, final Context ctx,
        final EventBus bus, final WatchingDistanceCalculator calculator, final DirectionInfoViewModel vm) {
        // The main looper makes every message, and so every state callback, run on the UI thread,
        // where the view calls must happen.
        super("DirectionInfoView", Looper.getMainLooper());
        eventBus = bus;

        InitialState initialState = new InitialState(this);
        VisibleState visibleState = new VisibleState(this);

        WalkingState walkingState = new WalkingState(guide, this);
        // The watching state gets the localized text it shows for small nonzero distances.
        watchingState = new WatchingState(guide, calculator, this, ctx.getResources()
            .getString(R.string.to_close_watch));
        NavigatingState navigatingState = new NavigatingState(guide, this);
        ListenState listenState = new ListenState(this);

        // Read before building MinimizeState so it starts in the persisted mode: a stored
        // maximized of false gives collapsed true and a minimize state that restores the collapsed
        // layout on entry.
        collapsed = !vm.isMaximized();
        MinimizeState minimizeState = new MinimizeState(this, !collapsed);
        HiddenState hiddenState = new HiddenState(this);

        // Parent links let unhandled messages bubble up: a mode request (3) in walking passes
        // walking, then the minimize state, then the visible state, which handles it.
        addState(initialState);
        addState(hiddenState);
        addState(watchingState, visibleState);

        addState(minimizeState, visibleState);
        addState(navigatingState, minimizeState);
        addState(walkingState, minimizeState);
        addState(listenState, minimizeState);

        // The machine starts hidden, whose entry hides the view without animation.
        setInitialState(hiddenState);

        states.put(DirectionInfoView.Mode.hidden, initialState);
        states.put(DirectionInfoView.Mode.walking, walkingState);
        states.put(DirectionInfoView.Mode.watching, watchingState);
        states.put(DirectionInfoView.Mode.navigatingToTour, navigatingState);
        states.put(DirectionInfoView.Mode.listen, listenState);

        states.put(DirectionInfoView.Mode.minimizeable, minimizeState);
        this.viewModel = vm;

    }

    public void setView(DirectionInfoView view) {
        this.view = view;
    }

    /**
     * Posts message 3 with the mode; whichever state handles it calls transitionTo, so the change
     * happens on the main looper, not on the caller's thread.
     */
    public void requestState(final DirectionInfoView.Mode mode) {
        sendMessage(3, mode);
    }

    /**
     * The location is stored before message 10 is posted, so the watching state reads the new
     * value when it handles the message; other states leave it unhandled.
     */
    public void setLocation(final GeoPoint location) {
        this.location = location;
        sendMessage(10);
    }

    /**
     * Skips the change when the active state already reports the requested mode, so a repeated
     * request doesn't rerun exit and enter. As HiddenState and InitialState both report hidden,
     * requesting hidden while in HiddenState stays put. Assumes the active state is a ModeState.
     */
    @Override
    public void transitionTo(DirectionInfoView.Mode mode) {
        if (!((ModeState) getActiveState()).getMode().equals(mode)) {
            changeState(states.get(mode));
        }
    }

    @Override
    public GeoPoint getLocation() {
        return location;
    }

    /**
     * The flag is set on the caller's thread before message 1 is posted, so states see the new
     * value when they handle it.
     */
    @Override
    public void onSignalFound() {
        pressed = false;
        sendMessage(1);
    }

    @Override
    public void onSignalLost() {
        pressed = true;
        sendMessage(2);
    }

    /**
     * Posts message 4 with the flag; a timed state restarts its distance ticks for true while
     * expanded and stops them for false.
     */
    public void requestMinimized(final boolean minimize) {
        sendMessage(4, minimize);
    }


    @Override
    public boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public boolean isVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setCompassEnabled(final Boolean enable) {
        view.setCompassEnable(enable);
    }

    @Override
    public void hide(boolean animate) {
        if (animate) {
            Animation leftBorderAnim = AnimationUtils.loadAnimation(view.getContext(),
                R.anim.rbm_out_to_left);

            leftBorderAnim.setInterpolator(new DecelerateInterpolator());
            view.startAnimation(leftBorderAnim);

            viewModel.setReady(true);
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // Slides in only if the view model is ready and the panel isn't collapsed, then clears
        // ready, so a second show without an animated hide in between doesn't replay it. The first
        // show after construction can animate because ready starts true.
        view.setVisibility(View.VISIBLE);

        if (viewModel.isReady()) {
            if (!collapsed) {
                Animation leftBorderAnim = AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.rbm_in_from_left);
                leftBorderAnim.setInterpolator(new DecelerateInterpolator());
                view.startAnimation(leftBorderAnim);
            }
        }

        viewModel.setReady(false);
    }

    @Override
    public void setDistanceTextVisibility(final int visibility) {
        view.setDistanceTextVisibility(visibility);
    }

    @Override
    public void expand(boolean notify) {
        if (collapsed) {
            collapsed = false;
            sendMessage(11);
            view.slideLeft();
            view.setCompassMinimized(false);

            if (notify) {
                eventBus.post(ExpandSignal.EXPANDED);
                viewModel.setMaximized(true);
            }
        }
    }

    @Override
    public void collapse(boolean notify) {
        if (!collapsed) {
            collapsed = true;
            sendMessage(12);
            view.slideRight();

            if (notify) {
                eventBus.post(ExpandSignal.COLLAPSED);
                viewModel.setMaximized(false);
            }
        }
    }

    @Override
    public void setDistanceText(final String distanceText) {
        view.setDistanceText(distanceText);
    }

    /**
     * The minimize button is refreshed after restyling because it is hidden only while the
     * watching state is active.
     */
    @Override
    public void setCompassHint(final int backgroundRes, final int hintTextRes) {
        view.setCompassBackground(backgroundRes);
        view.setHintText(hintTextRes);

        refreshCompass();
    }

    public void refreshCompass() {
        // Identity check against the stored watching state: there the minimize button is hidden,
        // in any other state it is shown.
        if (getActiveState() == watchingState) {
            view.hideMinimizeButton();
        } else {
            view.showMinimizeButton();
        }
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    @Override
    public void showGpsWait() {
        if (!collapsed) {
            view.setCompassEnable(true);

            view.setHintText(R.string.direction_wait_gps_loc);
            view.setDistanceTextVisibility(View.GONE);

            view.setCompassBackground(R.drawable.no_gps);
            AnimationDrawable animation = (AnimationDrawable) view.getCompassBackground();
            animation.start();
        }

        refreshCompass();
    }

    /**
     * Requires a ModeState to be active; VisibleState and MinimizeState are not ModeStates.
     */
    public DirectionInfoView.Mode getMode() {
        return ((ModeState) getActiveState()).getMode();
    }
}
