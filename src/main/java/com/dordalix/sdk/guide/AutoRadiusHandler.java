/*
 * Runs one pending Runnable after a delay equal to the travel time over a given distance at a
 * clamped speed, using an android Handler whose message 0 triggers the run. postWithSpeed
 * schedules, cancel drops the pending run, and handleMessage clears the slot and runs the stored
 * Runnable on the handler's looper, which is the main looper unless another is passed.
 */
package com.dordalix.sdk.guide;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dordalix.sdk.location.LocationSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoRadiusHandler implements Handler.Callback
{
    private static final float MAX_SPEED = 5.555556F; // 20km/h
    private static final float MIN_SPEED = 1.388889F; // 5km/h

    private final Handler handler;
    private final LocationSource speedProvider;

    private Runnable pendingRunnable;

    @Inject
    public AutoRadiusHandler(LocationSource speedProvider)
    {
        this(speedProvider, Looper.getMainLooper());
    }

    public AutoRadiusHandler(LocationSource speedProvider, Looper looper)
    {
        this.speedProvider = speedProvider;
        this.handler = new Handler(looper, this);
    }

    public void postWithSpeed(Runnable runnable, float distance)
    {
        // Posting a Runnable equal to the pending one is ignored, so the first delay stands; a
        // null runnable throws NullPointerException here.
        if (isNewRunnable(runnable))
        {
            // Cancelling first keeps at most one message 0 queued.
            cancel();
            startRunnable(runnable, distance);
        }
    }

    private boolean isNewRunnable(Runnable runnable)
    {
        return !runnable.equals(pendingRunnable);
    }

    public void cancel()
    {
        pendingRunnable = null;
        handler.removeMessages(0);
    }

    private void startRunnable(Runnable runnable, float distance)
    {
        this.pendingRunnable = runnable;

        float delay = computeDelayMillis(distance);
        handler.sendEmptyMessageDelayed(0, (long) delay);
    }

    private float computeDelayMillis(float distance)
    {
        // Example: a distance of 100 at a speed of 2.5 gives 100 / 2.5 * 1000 = 40000 ms.
        return distance / clampedSpeed() * 1000;
    }

    private float clampedSpeed()
    {
        // The value from getAccuracy is used as the speed and clamped to MIN_SPEED..MAX_SPEED,
        // which bounds the delay from both sides.
        float speed = speedProvider.getAccuracy();
        if (speed < MIN_SPEED)
        {
            speed = MIN_SPEED;
        }
        else if (speed > MAX_SPEED)
        {
            speed = MAX_SPEED;
        }
        return speed;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // pendingRunnable is cleared before run() executes, so runnables posted from inside
        // run() are scheduled normally.
        Runnable runnable = pendingRunnable;
        pendingRunnable = null;
        runnable.run();
        return true;
    }
}
