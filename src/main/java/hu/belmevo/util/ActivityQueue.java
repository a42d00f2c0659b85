package hu.belmevo.util;

import android.content.Intent;

import java.util.List;

/**
 * Generic interface representing an activity queue.
 *
 * Each QueueItem contains one or more Intents and a priority (and some other fields that describe the state of the item).
 */
public interface ActivityQueue {

    /**
     * Adds a QueueItem to the queue
     * @param item The QueueItem to add
     */
    public void add(QueueItem item);

    /**
     * Sorts the QueueItems by priority and returns the Intents of the queue.
     * If an enabled item exists, only the enabled item with the highest priority is kept in the queue.
     *
     * @return  The list of Intents or an empty list if there are none.
     */
    public List<Intent> drain();

    /**
     * Returns {@code true} if this queue contains no queue items.
     *
     * @return {@code true} if this queue contains no queue items
     */
    public boolean isEmpty();

}
