/*
 * Immutable pair of a ViatorException and a Class; both final fields are set in the constructor
 * and only read afterward.
 */
package hu.belmevo.tickets.viator.keys;

import com.dordalix.viatorsdk.ViatorException;

public class TypedKey {

    private final ViatorException component;
    private final Class type;

    public TypedKey(ViatorException component, Class type) {
        this.component = component;
        this.type = type;
    }

    public ViatorException getComponent() {
        return component;
    }

    public Class getType() {
        return type;
    }
}
