/*
 * Holds the name string given at construction and returns it as is.
 */
package hu.belmevo.log.flurry.params;

public class NamedValue {
    private String name;

    public NamedValue(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
