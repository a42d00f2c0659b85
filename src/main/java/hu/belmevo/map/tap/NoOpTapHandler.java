/*
 * Singleton TapHandler whose register and unregister do nothing; NO_OP is its only instance.
 */
package hu.belmevo.map.tap;

public class NoOpTapHandler implements TapHandler {

    public static final TapHandler NO_OP = new NoOpTapHandler();

    private NoOpTapHandler() {

    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }
}
