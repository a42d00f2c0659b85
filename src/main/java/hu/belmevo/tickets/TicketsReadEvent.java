/*
 * One shared instance serves every post, since the event carries no data.
 */
package hu.belmevo.tickets;

/**
 * Posted when the web tickets page has been loaded and shown.
 */
public class TicketsReadEvent {
    public static final TicketsReadEvent INSTANCE = new TicketsReadEvent();
    private TicketsReadEvent() {}
}
