/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package hu.belmevo.log.flurry.params;

public class NullParams {
    public static final NullParams INSTANCE = new NullParams();

    private NullParams() {
        // enforce singleton
    }
}
