/*
 * Holds a single int code given at construction, with a getter.
 */
package hu.belmevo.tickets.viator.keys;

public class CodeKey {

    private int code;

    public CodeKey(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
