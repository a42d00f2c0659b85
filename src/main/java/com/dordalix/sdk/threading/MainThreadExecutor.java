/*
 * Executor that queues each Runnable on a Handler, the main looper's by default, so commands run
 * later on that thread in posting order, never inside execute.
 */
package com.dordalix.sdk.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler;

    public MainThreadExecutor() {
        this(Looper.getMainLooper());
    }

    public MainThreadExecutor(Looper looper) {
        this(new Handler(looper));
    }

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
