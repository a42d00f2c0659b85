/*
 * Stand-in for the Optimizely SDK's event store (classic Android SDK, not available): the events
 * and metrics the SDK queues are kept on the device, in memory, until removed.
 */
package com.optimizely.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.optimizely.OptimizelySdk;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventStore {

    @NonNull
    private final Map<Long, String> events = new LinkedHashMap<>();
    private long nextId = 1;

    @NonNull
    private final Closeable storage = new Closeable() {
        @Override
        public void close() {
            synchronized (EventStore.this) {
                events.clear();
            }
        }
    };

    public EventStore(@NonNull OptimizelySdk sdk, boolean persistent) {
    }

    /**
     * A null event (a payload that could not be built) is not stored.
     */
    @NonNull
    public synchronized Result<Long> addEvent(@Nullable String event) {
        if (event == null) {
            return Result.failed;
        }
        long id = nextId++;
        events.put(id, event);
        Result<Long> result = new Result<>();
        result.setResult(true, id);
        return result;
    }

    @NonNull
    public synchronized Result<ArrayList<Pair<Long, String>>> getPendingEvents() {
        ArrayList<Pair<Long, String>> pending = new ArrayList<>(events.size());
        for (Map.Entry<Long, String> entry : events.entrySet()) {
            pending.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        Result<ArrayList<Pair<Long, String>>> result = new Result<>();
        result.setResult(true, pending);
        return result;
    }

    @NonNull
    public synchronized Result<Integer> removeEvents(@NonNull List<?> ids) {
        int removed = 0;
        for (Object id : ids) {
            if (events.remove(id) != null) {
                removed++;
            }
        }
        Result<Integer> result = new Result<>();
        result.setResult(true, removed);
        return result;
    }

    @NonNull
    public Closeable getStorage() {
        return storage;
    }
}
