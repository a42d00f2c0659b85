/*
 * Stateless event that ForegroundController posts, as the one INSTANCE, on returning to
 * foreground.
 */
package hu.belmevo.foreground;

public class ForegroundEvent {

    public static final ForegroundEvent INSTANCE = new ForegroundEvent();

    private ForegroundEvent() {
    }
}
