/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package hu.belmevo.tickets.viator.keys;

public class Marker {
    public static final Marker INSTANCE = new Marker();

    private Marker() {
        // private singleton constructor
    }
}
