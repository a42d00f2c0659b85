/*
 * Wraps a view's touch listener to detect a roughly circular drag and, in normal mode, hands it to
 * the editor module's preview manager. attach installs the wrapper with the view's current
 * listener as its delegate. onTouch forwards each event to that delegate and then to
 * recordGesture, which collects points between ACTION_DOWN and ACTION_UP and runs isSwipe on
 * release. The point list and actionState carry over from event to event within one gesture.
 */
package com.optimizely.touch;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.OptimizelySdk;
import com.optimizely.OptimizelyViewModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Track gestural touches.
 */
public class GestureTouchListener implements View.OnTouchListener {


    /**
     * Minimum number of recorded points before a gesture is evaluated.
     */
    private static final int POINTS_TO_RECORD = 10;
    /**
     * 0 before any touch, 1 while a press is being recorded, and 2 once its release was evaluated;
     * only state 1 accepts moves and releases.
     */
    private int actionState = 0;
    private final View.OnTouchListener delegate;
    @NonNull private final OptimizelySdk client;
    @NonNull private final OptimizelyViewModule viewModule;
    private OptimizelyEditorModule editorModule;


    /**
     * Filled by ACTION_MOVE and cleared only by the next ACTION_DOWN.
     */
    @NonNull private final List<Pair<Float, Float>> points = new ArrayList<Pair<Float, Float>>();
    /**
     * Hash of the event currently being handled, reset to 0 afterwards. An incoming event with the
     * same hash is skipped, so an event that re-enters this listener through its delegate is not
     * processed twice.
     */
    private int lastEventHash;

    /**
     * @return whether the points form a roughly circular path with a mean distance of at least
     * 100 pixels from their center.
     */
    private boolean isSwipe() {
        // Fewer than ten points is too short a drag to judge.
        if (points.size() < POINTS_TO_RECORD) {
            return false;
        }

        float centerX = 0;
        float centerY = 0;

        /**
         * Compute the center as a mean, average.
         */
        for (Pair<Float, Float> point: points) {
            centerX += point.first;
            centerY += point.second;
        }

        centerX = centerX / (float) points.size();
        centerY = centerY / (float) points.size();

        float meanDistance = 0;

        for (Pair<Float, Float> point: points) {
            meanDistance += Math.sqrt(Math.pow(point.first-centerX, 2) + Math.pow(point.second-centerY, 2));
        }

        meanDistance = meanDistance / (float) points.size();

        // Loops whose mean radius is under 100 pixels are rejected before the circularity test.
        if (meanDistance < 100)
            return false;

        /**
         *  Determine the circularity as the mean relative deviation from the mean distance, 0 = perfect circle.
         */
        float error = 0;

        for (Pair<Float, Float> point: points) {
            double distance = Math.sqrt(Math.pow(point.first-centerX, 2) + Math.pow(point.second-centerY, 2));
            error += Math.abs(meanDistance - distance) / meanDistance;
        }

        // Example: points alternating at 120 and 180 pixels from the center give a mean of 150 and
        // each deviation is 30/150 = 0.2, so error is 0.2 and the test below fails; points all at
        // 150 give error 0 and pass.
        error = error / (float) points.size();

        // 0.2 is about 20% error
        return error < 0.2;
    }


    GestureTouchListener(@Nullable View.OnTouchListener delegate, @NonNull OptimizelySdk client,
            @NonNull OptimizelyEditorModule optimizelyEditorModule, @NonNull OptimizelyViewModule viewModule) {
        this.delegate = delegate;
        this.editorModule = optimizelyEditorModule;
        this.client = client;
        this.viewModule = viewModule;
    }

    public static void attach(
            @NonNull View view,
            @NonNull OptimizelySdk client,
            @NonNull OptimizelyEditorModule editorModule,
            @NonNull OptimizelyViewModule viewModule) {
        View.OnTouchListener listener = TouchEventTracker.findTouchListener(view, client);
        // Checking for GestureTouchListener prevents wrapping twice; when a GoalTouchListener is
        // already installed, that view gets no gesture detection.
        if (!(listener instanceof GestureTouchListener) && !(listener instanceof TouchEventTracker.GoalTouchListener)) {
            view.setOnTouchListener(new GestureTouchListener(listener, client, editorModule, viewModule));
        }
    }

    @Override
    public boolean onTouch(View v, @NonNull MotionEvent event) {
        if (event.hashCode() == lastEventHash)
            return false;

        lastEventHash = event.hashCode();
        boolean returnValue = false;
        try {
            if (this.delegate != null) {
                returnValue = this.delegate.onTouch(v, event);
            }
        }
        finally {
            // Placed in finally so the gesture is recorded even when the delegate throws.
            recordGesture(event);
        }


        lastEventHash = 0;
        return returnValue;
    }



    private void recordGesture(@NonNull MotionEvent event) {

        // While the SDK is disabled nothing is recorded and actionState stays unchanged.
        if (!client.isSdkEnabled()) return;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                points.clear();
                actionState = 1;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (actionState == 1) {
                    int n = event.getHistorySize();
                    for (int i = 0; i < n; i++) {
                        // One MOVE event batches several historical samples; adding them before
                        // the current position keeps the points in time order.
                        Pair point = new Pair<Float, Float>(event.getHistoricalX(i), event.getHistoricalY(i));
                        points.add(point);
                    }
                    Pair point = new Pair<Float, Float>(event.getX(), event.getY());
                    points.add(point);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (actionState == 1) {
                    actionState = 2;
                    if (this.isSwipe()) {
                        // The gesture is acted on only in NORMAL mode; in other modes the release
                        // just ends recording.
                        if (OptimizelySdk.getMode() == OptimizelySdk.Mode.NORMAL) {
                            editorModule.getPreviewManager().handleGesture();
                        }
                    }
                }
                break;
            }
        }

    }
}
