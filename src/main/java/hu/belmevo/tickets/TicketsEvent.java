package hu.belmevo.tickets;

/**
 * Base of the events telling that the tickets on offer have changed; a tickets tab lists them
 * again on any of them.
 */
public abstract class TicketsEvent {
}
