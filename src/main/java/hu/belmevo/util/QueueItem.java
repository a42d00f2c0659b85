package hu.belmevo.util;

import android.content.Intent;

/**
 * Interface for an activity Queue Item.
 */
public interface QueueItem extends Iterable<Intent> {

    /**
     * Only enabled items can be picked as the top item in drain.
     */
    boolean isEnabled();

    /** Returns the priority of this item that will be used to sort the queue. */
    int getPriority();

    /**
     * Empty items are never added to ActivityQueueImpl.
     */
    boolean isEmpty();

}
