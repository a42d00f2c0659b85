/*
 * Keeps, for each view name and key, the value first seen for that key plus a short history of
 * later values. record creates the entry on first use by reading the current value from the view
 * module. It then either overwrites the newest event, if that event is younger than expiryMillis,
 * or pushes a new one and trims the oldest. snapshot reads the newest known values without
 * changing anything, take discards the history and returns the first-seen state, and listKeys
 * enumerates every view and key pair.
 */
package com.optimizely.touch;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.optimizely.OptimizelyViewModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ViewEventCache {

    /**
     * sequenceId comes from a counter shared by all caches, so ids grow in creation order.
     */
    public static class CachedEvent {
        public final String viewName;
        public final String key;
        public Object value;
        public final int sequenceId;
        private long timestamp;

        public CachedEvent(String viewName, String key, @Nullable Object value) {
            this.viewName = viewName;
            this.key = key;
            this.value = value;
            this.sequenceId = sequence++;
            this.timestamp = System.currentTimeMillis();
        }
    }

    /**
     * The newest event sits at the head: push adds to the front, peek reads it and removeLast
     * drops the oldest. initial is kept apart from the list elements.
     */
    public static class EventQueue extends LinkedList<CachedEvent> {
        private final CachedEvent initial;

        public EventQueue(CachedEvent initial) {
            this.initial = initial;
        }
    }

    @NonNull private final OptimizelyViewModule viewModule;

    @NonNull
    private final Map<String, Map<String, EventQueue>> eventsByView = new HashMap<>();

    private final long expiryMillis;
    private final int capacity;
    private static int sequence;

    public ViewEventCache(int capacity, long expiryMillis, @NonNull OptimizelyViewModule viewModule) {
        // One slot is added to the requested capacity, so the default constructor's capacity 1
        // allows two queued events, and its 200 ms expiry sets the coalescing window.
        this.capacity = capacity + 1;
        this.expiryMillis = expiryMillis;
        this.viewModule = viewModule;
    }

    public ViewEventCache(@NonNull OptimizelyViewModule viewModule) {
        this(1, 200, viewModule);
    }

    public void record(@NonNull String viewName, @NonNull String key, @Nullable Object value) {
        if (eventsByView.get(viewName) == null) eventsByView.put(viewName, new HashMap<String, EventQueue>());
        Map<String, EventQueue> eventsByKey = eventsByView.get(viewName);
        assert eventsByKey != null;

        if (!eventsByKey.containsKey(key)) {
            CachedEvent initialState = new CachedEvent(viewName, key, viewModule.getViews().getValue(viewName, key));
            eventsByKey.put(key, new EventQueue(initialState));
        }

        EventQueue queue = eventsByKey.get(key);
        assert queue != null;

        // Example: two records 50 ms apart with the default 200 ms window leave one event holding
        // the second value with a refreshed timestamp, so a steady stream of records keeps merging
        // into that one event.
        if (!queue.isEmpty() && System.currentTimeMillis() - queue.peek().timestamp < expiryMillis) {
            // coalesce most recent event with this one
            CachedEvent keep = queue.peek();
            assert keep != null;

            keep.value = value;
            keep.timestamp = System.currentTimeMillis();

        } else if (this.capacity > 0) {
            // generate a new event
            while (queue.size() >= this.capacity) queue.removeLast();
            // With capacity 2 and two events queued, the oldest is removed before the new one is
            // pushed.
            queue.push(new CachedEvent(viewName, key, value));
        }
    }

    @Nullable
    public CachedEvent take(String viewName, String key) {
        Map<String, EventQueue> eventsByKey = eventsByView.get(viewName);
        if (eventsByKey != null) {
            EventQueue queue = eventsByKey.get(key);
            if (queue != null) {
                // After clearing, snapshot falls back to the initial value until record is called
                // again.
                queue.clear();
                return queue.initial;
            }
        }
        return null;
    }

    @NonNull
    public List<Pair<String, String>> listKeys() {
        List<Pair<String, String>> keys = new ArrayList<Pair<String, String>>();
        for (String viewName : eventsByView.keySet())
            for (String key : eventsByView.get(viewName).keySet())
                keys.add(new Pair(viewName, key));
        return keys;
    }

    @NonNull
    public Map<String, Object> snapshot(String viewName) {
        Map<String, Object> lastKnownValues = new HashMap<String, Object>();
        Map<String, EventQueue> eventsByKey = eventsByView.get(viewName);
        if (eventsByKey != null) for (String key : eventsByKey.keySet()) {
            EventQueue queue = eventsByKey.get(key);
            if (queue != null) {
                assert queue.initial != null;
                lastKnownValues.put(key, (queue.isEmpty() ? queue.initial : queue.peek()).value);
            }
        }
        return lastKnownValues;
    }
}
