/*
 * Stateless event that ForegroundController posts, as the one INSTANCE, on going to background.
 */
package hu.belmevo.foreground;

public class BackgroundEvent {

    public static final BackgroundEvent INSTANCE = new BackgroundEvent();

    private BackgroundEvent() {
    }
}
