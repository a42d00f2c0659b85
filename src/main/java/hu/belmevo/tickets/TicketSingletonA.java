package hu.belmevo.tickets;

/**
 * Posted after attractions for the selected city are cached.
 */
public class TicketSingletonA {
    public static final TicketSingletonA INSTANCE = new TicketSingletonA();
    private TicketSingletonA() {}
}
