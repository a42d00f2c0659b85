/*
 * Marker that BatchBuilder posts on the event bus after each batch file is written and its events
 * deleted.
 */
package hu.belmevo.analytics.events;

public class BatchSentEvent {

    public static BatchSentEvent INSTANCE = new BatchSentEvent();

    private BatchSentEvent() {

    }

}
