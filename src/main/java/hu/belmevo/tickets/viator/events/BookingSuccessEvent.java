/*
 * Defines a single shared event whose flag is always true, posted once a booking has succeeded.
 */
package hu.belmevo.tickets.viator.events;

import hu.belmevo.tickets.BooleanFlag;

/**
 * Posted when a booking succeeded; as a true flag it also counts as a successful tickets
 * purchase. One shared instance, because the constructor is private.
 */
public class BookingSuccessEvent extends BooleanFlag {

    public static final BookingSuccessEvent INSTANCE = new BookingSuccessEvent();

    private BookingSuccessEvent() {
        // The flag is fixed at true here, so no false instance of this event can exist.
        super(true);
    }
}
