/*
 * A data-free singleton that, unlike the interest and read events, is a TicketsEvent.
 */
package hu.belmevo.tickets;

/**
 * Posted after attractions for the selected city are cached.
 */
public class TicketsUpdatedEvent extends TicketsEvent {
    public static final TicketsUpdatedEvent INSTANCE = new TicketsUpdatedEvent();
    private TicketsUpdatedEvent() {}
}
