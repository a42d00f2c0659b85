/*
 * A single shared instance of an event that carries no data, posted by reference.
 */
package hu.belmevo.tickets;

/**
 * Posted when a tickets screen was opened from a deal or tickets button.
 */
public class TicketsInterestEvent {
    public static final TicketsInterestEvent INSTANCE = new TicketsInterestEvent();
    private TicketsInterestEvent() {}
}
