/*
 * A Future whose outcome is pushed in by setResult or cancel rather than computed. Its status
 * moves once from not started to done or cancelled, and every later change is ignored. Handlers
 * added before that moment are stored and called when it happens; handlers added after are called
 * at once. The get methods wait by spinning on Thread.yield and then call the stored handlers
 * again, and the timed get calls onTimeout when its deadline passes.
 */
package com.optimizely.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A Future that adds handlers called on result, on timeout and on cancellation.
 */
public class Result<T> implements Future<T> {

    /**
     * The status values are separate bits, so isDone can test DONE and CANCELLED with one mask.
     */
    private static final int STATUS_NOT_STARTED = 1;
    private static final int STATUS_DONE = 4;
    private static final int STATUS_CANCELLED = 8;

    /**
     * Shared results that are already done; handlers added to them run at once.
     */
    @NonNull
    public final static Result<Long> succeeded = new Result<>(STATUS_DONE, true, null);

    /**
     * Done, unsuccessful and with a null payload, so awaitSuccess on it returns false without
     * waiting.
     */
    @NonNull
    public final static Result<Long> failed = new Result<>(STATUS_DONE, false, null);

    @Nullable
    private T payload;
    /**
     * Volatile so that a thread looping in get sees the change made by setResult or cancel on
     * another thread. setResult writes payload and success before status, so a reader that sees
     * done also sees them.
     */
    volatile int status;
    private boolean success;

    /**
     * The list is kept after completion, which is why get can call the same handlers again.
     */
    @NonNull
    private final List<Handler<T>> handlers = new ArrayList<>();

    public Result() {
        status = STATUS_NOT_STARTED;
        payload = null;
        success = false;
    }

    /**
     * Used only by the two shared constants, to create a result that is already done.
     */
    private Result(int status, boolean success, @Nullable T payload) {
        this.status = status;
        this.payload = payload;
        this.success = success;
    }

    /**
     * Only the first call counts; later calls and calls after cancel are ignored, so handlers run
     * once from here.
     */
    public void setResult(boolean success, @Nullable T payload) {

        if (isDone()) {
            return;
        }

        this.payload = payload;
        this.success = success;
        status = STATUS_DONE;

        for (Handler<T> handler : handlers) {
            handler.onResult(success, payload);
        }
    }

    private boolean isSuccess() {
        return success;
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the ones it needs.
     */
    public abstract static class Handler<T> {
        public void onResult(boolean success, @Nullable T payload) {
        }

        public void onTimeout() {
        }

        public void onCancelled() {
        }
    }

    @NonNull
    public Result<T> addHandler(@NonNull Handler<T> handler) {

        // A handler added after completion runs at once on the caller's thread instead of being
        // stored.
        if (isDone()) {

            // just make calls
            if (status == STATUS_CANCELLED) {
                handler.onCancelled();
            } else if (status == STATUS_DONE) {
                handler.onResult(success, payload);
            }
        } else {

            // not finished yet, queue up the call
            handlers.add(handler);
        }

        return this;
    }

    /**
     * Returns true even when already done; a finished result is not changed.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {

        // always allow cancellations
        if (!isDone()) {

            // Status is set first so that notifyHandlers takes its cancelled branch; a later
            // setResult sees isDone and does nothing.
            status = STATUS_CANCELLED;
            success = false;
            notifyHandlers();
        }

        return true;
    }

    @Override
    public boolean isCancelled() {
        return status == STATUS_CANCELLED;
    }

    @Override
    public boolean isDone() {
        // Example: status 8 gives 8 & (4 | 8) = 8, so the result is done; status 1 gives 1 & 12 =
        // 0, so it is not done.
        return (status & (STATUS_DONE | STATUS_CANCELLED)) != 0;
    }

    /**
     * Blocks until task is done. A spinlock is used until task finishes.
     *
     * @return payload
     */
    @Override
    @Nullable
    public T get() {

        // keep waiting until `finished`.
        while (!isDone()) {

            //noinspection BusyWait
            Thread.yield();
        }

        // Runs every stored handler again, so a handler may see its result once from setResult and
        // again from each get.
        notifyHandlers();

        // This is null after cancel, and also when setResult was given null.
        return payload;
    }

    /**
     * Waits a certain amount of time before timing out.
     *
     * @param timeout  - timeout value
     * @param timeUnit - timeout units
     * @return nullable payload
     */
    @Override
    @Nullable
    public T get(long timeout, @NonNull TimeUnit timeUnit) {

        // Example: 2 seconds gives a deadline 2,000,000,000 ns after now. The loop busy-yields
        // rather than sleeping.
        final long deadlineNanos = System.nanoTime() + timeUnit.toNanos(timeout);

        while (!isDone()) {

            if (System.nanoTime() >= deadlineNanos) {
                // timeout
                notifyTimeout();
                // On timeout the payload may still be null, and the stored handlers get onTimeout.
                return payload;
            }

            //noinspection BusyWait
            Thread.yield();
        }

        // Reached only when the result finished before the deadline.
        notifyHandlers();

        return payload;
    }

    /**
     * Blocks with no time limit; a cancelled result returns false.
     */
    public boolean awaitSuccess() {
        // wait
        get();
        // After get returns, this is the success flag stored by setResult.
        return isSuccess();
    }

    /**
     * While the status is still not started, neither branch runs, so no handler is called.
     */
    private void notifyHandlers() {

        if (status == STATUS_CANCELLED) {
            for (Handler<T> handler : handlers) {
                handler.onCancelled();
            }
        } else if (status == STATUS_DONE) {
            for (Handler<T> handler : handlers) {
                handler.onResult(success, payload);
            }
        }
    }

    /**
     * Leaves status unchanged, so setResult or cancel can still complete the result after a
     * timeout.
     */
    private void notifyTimeout() {

        for (Handler<T> handler : handlers) {
            handler.onTimeout();
        }
    }

    @Override
    public String toString() {
        return "Result{" +
                "mStatus=" + status +
                ", mPayload=" + payload +
                ", mSuccess=" + success +
                ", mHandlersCount=" + handlers.size() +
                '}';
    }
}
