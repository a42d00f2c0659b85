/*
 * Base class for one Viator API call; a subclass supplies call and overrides the result hook that
 * matches how it is run.
 */
package hu.belmevo.tickets.viator;

import java.util.concurrent.Callable;

/**
 * One call to the Viator API made through {@link ViatorApiCallController}: call runs off the main
 * thread, and its result comes back on the main thread, to onResult for a submitted call and to
 * onLoaded for an executed one. Failures are reported on the event bus under the key class, which
 * is the calling screen's class unless one is given here.
 */
public abstract class ViatorCallback<T> implements Callable<T> {

    /**
     * Null means the controller uses the calling activity's class as the key.
     */
    private final Class<?> key;

    public ViatorCallback() {
        this(null);
    }

    public ViatorCallback(Class<?> key) {
        this.key = key;
    }

    public Class<?> getKey() {
        return key;
    }

    /**
     * Empty by default, so a subclass only needs to override the one hook its call path uses.
     */
    public void onResult(T result) {
    }

    public void onLoaded(T result) {
    }
}
