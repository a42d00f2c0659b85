/*
 * Parameter value that returns the string it was built with, which may be null.
 */
package hu.belmevo.log.flurry.params;

public class TextValue extends ParamValue {
    private final String value;

    public TextValue(final String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
