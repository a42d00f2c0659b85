/*
 * Holds a single Class reference, set at construction and read back.
 */
package hu.belmevo.tickets.viator.keys;

public class ClassKey {

    private Class type;

    public ClassKey(Class type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }
}
