/*
 * Immutable holder for a single boolean value, fixed when the object is constructed.
 */
package hu.belmevo.tickets;

public class BooleanFlag {
    private final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
