/*
 * Marker that makes the archiver start a batch build when it arrives on the event bus.
 */
package hu.belmevo.analytics.events;

public class InstantArchiveEvent {

    public static InstantArchiveEvent INSTANCE = new InstantArchiveEvent();

    private InstantArchiveEvent() {

    }

}
