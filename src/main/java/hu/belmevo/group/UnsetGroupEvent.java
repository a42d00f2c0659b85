/*
 * An event with no data; the private constructor makes INSTANCE the only instance.
 */
package hu.belmevo.group;

public class UnsetGroupEvent {
    public final static UnsetGroupEvent INSTANCE = new UnsetGroupEvent();

    private UnsetGroupEvent() {
    }
}
