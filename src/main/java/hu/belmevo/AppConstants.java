/*
 * Build-wide flags read statically through the class; the private constructor means no instance of
 * it is ever created.
 */
package hu.belmevo;

/**
 * Constants fixed when the app is built.
 */
public final class AppConstants {

    /**
     * True in a development build: StrictMode logs violations and crash reports are marked as
     * coming from development. Off in the build that is shipped.
     */
    public static final boolean debug = false;

    private AppConstants() {
    }
}
