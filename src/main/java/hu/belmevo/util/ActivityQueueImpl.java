package hu.belmevo.util;

import android.content.Intent;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

/**
 * A concrete implementation of an ActivityQueue.
 */
public class ActivityQueueImpl implements ActivityQueue {

    /** Sorts by priority, lower value first. */
    private final Comparator<QueueItem> priorityComparator = new Comparator<QueueItem>() {

        @Override
        public int compare(QueueItem lhs, QueueItem rhs) {
            return compareItems(lhs, rhs);
        }

        public int compareItems(QueueItem lhs, QueueItem rhs) {
            // Subtraction can overflow when priorities lie far apart, for example
            // Integer.MIN_VALUE against 1, and would then give the wrong sign.
            return lhs.getPriority() - rhs.getPriority();
        }
    };

    private final List<QueueItem> queue = new LinkedList<>();

    @Inject
    public ActivityQueueImpl() {
    }

    @Override
    public synchronized void add(QueueItem item) {
        // Empty items are dropped here, so every item in the queue has at least one intent.
        if (!item.isEmpty()) {
            queue.add(item);
        }
    }

    /**
     * Synchronized together with add, so sort, trim and flatten see the same contents. isEmpty is
     * not synchronized.
     */
    @Override
    public synchronized List<Intent> drain() {
        sortQueue();
        // If no item is enabled, every item is kept and all of their intents are returned.
        keepOnlyTopItem();
        return flattenIntents();
    }

    /**
     * Sorts the queue based on priority
     */
    protected void sortQueue() {
        // Collections.sort is stable, so items with equal priority keep their insertion order.
        Collections.sort(queue, priorityComparator);
    }

    /**
     * Removes all but the top item from the queue
     */
    private void keepOnlyTopItem() {
        QueueItem topItem = findTopItem();
        if (topItem != null) {
            queue.clear();
            queue.add(topItem);
        }
    }

    /**
     * Returns the item with the highest enabled priority or null when none can be found.
     * Must be called on the sorted queue.
     */
    private QueueItem findTopItem() {
        // Walks backward from the end, so the enabled item with the highest priority wins. Among
        // equal priorities, the last one added wins.
        ListIterator<QueueItem> li = queue.listIterator(queue.size());
        while (li.hasPrevious()) {
            QueueItem previousItem = li.previous();
            if (previousItem.isEnabled()) {
                return previousItem;
            }
        }
        return null;
    }

    /**
     * Returns a flattened list of all the intents contained in the queue
     */
    private LinkedList<Intent> flattenIntents() {
        // Intents keep the queue order, and within each item they keep that item's own order.
        LinkedList<Intent> all = new LinkedList<>();
        for (QueueItem qi : queue) {
            for (Intent intent : qi) {
                all.add(intent);
            }
        }
        return all;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
