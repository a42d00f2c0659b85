/*
 * Queue item holding an ordered list of intents plus a priority and an enabled flag, which
 * ActivityQueueImpl uses to sort and choose items. Items start empty and are filled through the
 * setters, addIntent or the create helper. Equality and hashing cover all three parts of that
 * state.
 */
package hu.belmevo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Default implementation of a QueueItem that contains a list of Intents.
 */
public class IntentQueueItem implements QueueItem {

    private int priority;

    private boolean enabled;

    private volatile int cachedHashCode;

    LinkedList<Intent> intents = new LinkedList<>();

    public void addViewIntent(String action, Uri uri, Context context, Class<?> clazz) {
        addIntent(new Intent(action, uri, context, clazz));
    }

    /**
     * With no intents passed, the item stays empty and ActivityQueueImpl.add discards it.
     */
    public static IntentQueueItem create(int priority, boolean enabled, Intent... intents) {
        IntentQueueItem item = new IntentQueueItem();

        item.setEnabled(enabled);
        item.setPriority(priority);

        for (Intent intent : intents) {
            item.addIntent(intent);
        }

        return item;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    @Override
    public boolean isEmpty() {
        return intents.isEmpty();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addIntent(Intent intent) {
        this.intents.add(intent);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntentQueueItem) {
            IntentQueueItem otherItem = (IntentQueueItem) obj;
            return (enabled == otherItem.enabled
                    && priority == otherItem.priority
                    && intents.equals(otherItem.intents));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed on the first call and stored for later calls. A computed result of 0 looks the
        // same as not cached, so it is recomputed each time. Example with enabled true (Boolean
        // hash 1231), priority 5 and no intents (empty list hash 1): 17*31+1231=1758, then
        // 1758*31+5=54503, then 54503*31+1=1689594.
        int hash = cachedHashCode;
        if (hash == 0) {

            hash = 17;
            hash = hash * 31 + Boolean.valueOf(enabled).hashCode();
            hash = hash * 31 + priority;
            hash = hash * 31 + intents.hashCode();
            cachedHashCode = hash;
        }
        return hash;
    }
}
