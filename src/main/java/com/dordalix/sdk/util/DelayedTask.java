/*
 * Runs a task once after a delay on a Handler's thread, which is the main thread unless a handler
 * is given.
 */
package com.dordalix.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    private final long delayMillis;
    private final Handler handler;
    private final Runnable task;

    public DelayedTask(Runnable task, long delayMillis) {
        this(new Handler(Looper.getMainLooper()), task, delayMillis);
    }

    public DelayedTask(Handler handler, Runnable task, long delayMillis) {
        this.handler = handler;
        this.task = task;
        this.delayMillis = delayMillis;
    }

    public void schedule() {
        // Any pending post is dropped first, so repeated schedule calls restart the delay instead
        // of queuing several runs.
        cancel();
        this.handler.postDelayed(this.task, this.delayMillis);
    }

    public void cancel() {
        this.handler.removeCallbacks(this.task);
    }
}
