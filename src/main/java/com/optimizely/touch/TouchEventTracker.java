/*
 * Reports view and tap events either to the editor, when the client is in edit mode, or to the
 * data manager as goals. attachTracking finds a view's existing touch listener with
 * findTouchListener and wraps it in a TapTouchListener or a GoalTouchListener. Each wrapper calls
 * the original listener first and then reports ACTION_DOWN. Editor events are built by sendEvent,
 * while goal events are stored through the data manager and then trigger syncAll unless NameUtils
 * says to defer.
 */
package com.optimizely.touch;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.optimizely.EditorListener;
import com.optimizely.OptimizelySdk;
import com.optimizely.OptimizelyViewModule;
import com.optimizely.events.Result;
import com.optimizely.core.NameUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the touch listeners of views so that taps are reported to the editor in edit mode,
 * or tracked as goals otherwise.
 */
public class TouchEventTracker {
    /**
     * May be null, in which case sendEvent drops every editor message.
     */
    @Nullable private final EditorListener editorListener;
    @NonNull private final OptimizelySdk client;
    @NonNull private final OptimizelyViewModule viewModule;

    /**
     * Used for reflection when looking up a view's existing touch listener.
     */
    private static Field listenerInfoField;
    /**
     * Both fields are resolved on the first findTouchListener call and then reused; a failed
     * resolution leaves onTouchListenerField null, so the next call tries again.
     */
    private static Field onTouchListenerField;

    /**
     * Each label becomes the "type" entry of the editor message built by sendEvent.
     */
    public enum EventType {
        MOBILE_TAP("tap"),
        MOBILE_VIEW("view"),
        CUSTOM_EVENT("custom");

        @NonNull private final String label;

        private EventType(@NonNull String label) {
            this.label = label;
        }

        @NonNull
        public String getLabel() {
            return this.label;
        }
    }

    public TouchEventTracker(@NonNull OptimizelySdk client, @NonNull OptimizelyViewModule viewModule, @Nullable EditorListener editorListener) {
        this.client = client;
        this.viewModule = viewModule;
        this.editorListener = editorListener;
    }

    /**
     * Tracks a view event. In edit mode the event is sent to the editor instead.
     *
     * @param viewName
     *            Name of the view.
     */
    public void trackMobileView(@NonNull String viewName) {
        if (this.client.isEditMode()) {
            // In edit mode nothing is stored; the editor receives the name as converted by
            // NameUtils.toEventName.
            sendEvent(EventType.MOBILE_VIEW, NameUtils.toEventName(viewName));
        } else {
            this.client.getDataManager().trackViewEvent(viewName).addHandler(new Result.Handler<Long>() {

                @Override
                public void onResult(boolean success, Long value) {
                    if (!NameUtils.shouldDeferSync(TouchEventTracker.this.client.getContext())) {
                        OptimizelySdk.syncAll();
                    }
                }
            });
        }
    }

    public void attachTracking(@NonNull View view, @NonNull String optimizelyId) {
        // The mode is read at attach time, so a view keeps the listener chosen then; attaching
        // again in the other mode wraps the existing wrapper.
        if (this.client.isEditMode()) {
            attachTapListener(view, optimizelyId);
        } else {
            attachGoalListener(view, optimizelyId);
        }
    }

    private void attachGoalListener(@NonNull View view, @NonNull String optimizelyId) {
        View.OnTouchListener listener = findTouchListener(view, this.client);
        // An existing GoalTouchListener is left in place, so repeated calls do not stack wrappers;
        // any other listener, including null, becomes the delegate.
        if (!(listener instanceof GoalTouchListener)) {
            view.setOnTouchListener(new GoalTouchListener(listener, optimizelyId));
        }
    }

    private void attachTapListener(@NonNull View view, @NonNull String nodeId) {
        View.OnTouchListener listener = findTouchListener(view, this.client);
        if (!(listener instanceof TapTouchListener)) {
            view.setOnTouchListener(new TapTouchListener(listener, nodeId));
        }
    }

    /**
     * Records a touch goal named by the view's id on each ACTION_DOWN, and passes every event to
     * the wrapped listener.
     */
    class GoalTouchListener implements View.OnTouchListener {
        private final View.OnTouchListener delegate;
        private final String eventName;
        private int lastEventHash;

        GoalTouchListener(@Nullable View.OnTouchListener delegate, @NonNull String eventName) {
            this.delegate = delegate;
            this.eventName = eventName;
        }

        @Override
        public boolean onTouch(View v, @NonNull MotionEvent event) {
            // Skips an event whose hash matches the one still being handled, so an event that
            // re-enters through the delegate chain is not counted twice.
            if (event.hashCode() == lastEventHash) {
                return false;
            }

            lastEventHash = event.hashCode();
            boolean returnValue = false;
            try {
                if (this.delegate != null) {
                    returnValue = this.delegate.onTouch(v, event);
                }
            } finally {
                // Runs in finally so the goal is tracked even if the delegate throws; only presses
                // count, so one tap yields one goal rather than one per move or release.
                int actionType = event.getActionMasked();
                if (actionType == MotionEvent.ACTION_DOWN) {
                    TouchEventTracker.this.client.getDataManager().trackTouchEvent(this.eventName).addHandler(new Result.Handler<Long>() {

                        @Override
                        public void onResult(boolean success, Long value) {
                            if (!NameUtils.shouldDeferSync(TouchEventTracker.this.client.getContext())) {
                                OptimizelySdk.syncAll();
                            }
                        }
                    });
                }
            }

            // Clearing the hash lets a later event with an equal hash be processed normally.
            lastEventHash = 0;
            return returnValue;
        }
    }


    /**
     * The edit-mode counterpart of GoalTouchListener: it reports each press to the editor as a
     * MOBILE_TAP event carrying the node id.
     */
    class TapTouchListener implements View.OnTouchListener {
        @NonNull private final String eventName;
        private final View.OnTouchListener delegate;
        private int lastEventHash;

        TapTouchListener(@Nullable View.OnTouchListener delegate, @NonNull String nodeId) {
            this.delegate = delegate;
            this.eventName = nodeId;
        }

        @Override
        public boolean onTouch(View v, @NonNull MotionEvent event) {
            if (event.hashCode() == lastEventHash) {
                return false;
            }

            lastEventHash = event.hashCode();
            boolean returnValue = false;
            try {
                if (this.delegate != null) {
                    returnValue = this.delegate.onTouch(v, event);
                }
            } finally {
                int actionType = event.getActionMasked();
                if (actionType == MotionEvent.ACTION_DOWN) {
                    sendEvent(EventType.MOBILE_TAP, this.eventName);
                }
            }


            lastEventHash = 0;
            return returnValue;
        }
    }

    @Nullable
    static View.OnTouchListener findTouchListener(@NonNull View view, @NonNull OptimizelySdk client) {
        if (onTouchListenerField == null) {
            try {
                listenerInfoField = View.class.getDeclaredField("mListenerInfo");
                listenerInfoField.setAccessible(true);
                onTouchListenerField = listenerInfoField.getType().getDeclaredField("mOnTouchListener");
                onTouchListenerField.setAccessible(true);
            } catch (Exception e) {
                client.logIfEnabled(true, "OptimizelyGoalHandler",
                        "Failure in finding on touch listener for view {%s} ", new Object[]{view}
                );
                return null;
            }
        }

        try {
            Object listenerInfo = listenerInfoField.get(view);
            // A null holder is treated as no touch listener.
            if (listenerInfo == null)
                return null;
            return (View.OnTouchListener) onTouchListenerField.get(listenerInfo);
        } catch (Exception e) {
            client.logIfEnabled(true, "OptimizelyGoalHandler",
                    "Failure in finding on touch listener for view {%s} ", new Object[]{view}
            );

            return null;
        }
    }

    /**
     * Send an event message to the editor.
     *
     * @param eventType
     *            Type of event that occurred.
     * @param eventName
     *            Name of event, will be included on the track event in the editor.
     */
    public void sendEvent(@NonNull EventType eventType, String eventName) {
        // Events are dropped until the client has started, and also when no editor listener was
        // given.
        if (!this.client.isStarted() || this.editorListener == null) {
            return;
        }

        // The message has the shape {action: "event", details: {type: label, optimizelyId:
        // eventName}, additionalInfo: [eventName]}.
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("action", "event");

        Map<String, String> details = new HashMap<String, String>();
        details.put("type", eventType.getLabel());
        details.put("optimizelyId", eventName);

        message.put("details", details);

        List<String> ids = new ArrayList<String>();
        ids.add(eventName);

        message.put("additionalInfo", ids);

        this.editorListener.sendMap(message);
    }
}
