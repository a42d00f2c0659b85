/*
 * Single shared marker instance for the event bus; the private constructor stops other classes
 * from creating more.
 */
package hu.belmevo.analytics.events;

public class BatchFlushEvent {

    public static BatchFlushEvent INSTANCE = new BatchFlushEvent();

    private BatchFlushEvent() {

    }

}
