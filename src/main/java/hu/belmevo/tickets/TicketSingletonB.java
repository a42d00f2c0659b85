package hu.belmevo.tickets;

/**
 * Marker instance with no state.
 */
public class TicketSingletonB {
    public static final TicketSingletonB INSTANCE = new TicketSingletonB();
    private TicketSingletonB() {}
}
