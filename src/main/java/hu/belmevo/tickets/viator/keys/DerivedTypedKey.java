/*
 * A TypedKey subtype that adds no state or behavior beyond its constructor.
 */
package hu.belmevo.tickets.viator.keys;

import com.dordalix.viatorsdk.ViatorException;

public class DerivedTypedKey extends TypedKey {

    public DerivedTypedKey(ViatorException component, Class type) {
        super(component, type);
    }
}
