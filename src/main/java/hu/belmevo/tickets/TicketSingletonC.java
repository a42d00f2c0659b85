package hu.belmevo.tickets;

/**
 * Marker instance with no state.
 */
public class TicketSingletonC {
    public static final TicketSingletonC INSTANCE = new TicketSingletonC();
    private TicketSingletonC() {}
}
