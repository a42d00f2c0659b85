/*
 * Turns a ViatorCallback into a task on the injected executor. run picks the key class, calls call
 * on the executor's thread, then posts either deliver or fail to a Handler on the main looper.
 * submit and execute differ only in the load flag passed to run. The event bus receives a ClassKey
 * for empty loaded data and a DerivedTypedKey for failures.
 */
package hu.belmevo.tickets.viator;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dordalix.viatorsdk.ViatorException;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.viator.keys.ClassKey;
import hu.belmevo.tickets.viator.keys.DerivedTypedKey;

import java.util.Collection;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Runs the Viator calls of a booking screen on the executor and hands the outcome back on the main
 * thread. A failure is posted as a DerivedTypedKey of the call's key class, carrying the
 * ViatorException (any other exception becomes one of type UNKNOWN), and told to the user in a
 * toast; the callback is not called then.
 */
public class ViatorApiCallController {

    private final Activity activity;
    private final EventBus eventBus;
    private final Executor executor;
    /**
     * Bound to the main looper, so posted outcomes run on the UI thread no matter which thread
     * built the controller.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ViatorApiCallController(Activity activity, EventBus eventBus, Executor executor) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.executor = executor;
    }

    /**
     * For an action whose result the screen shows: the result goes to onResult.
     */
    public <T> void submit(ViatorCallback<T> callback) {
        run(callback, false);
    }

    /**
     * For the data a screen loads: the result goes to onLoaded, and a null or empty result is
     * first posted as a ClassKey of the key class, as having no data.
     */
    public <T> void execute(ViatorCallback<T> callback) {
        run(callback, true);
    }

    private <T> void run(final ViatorCallback<T> callback, final boolean load) {
        // The key is fixed on the caller's thread before the task is queued. A callback without a
        // key, submitted from TravelerDetailsActivity, reports under
        // TravelerDetailsActivity.class.
        final Class<?> key = callback.getKey() != null ? callback.getKey() : activity.getClass();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the executor's thread; only Exception is caught, so an Error thrown
                    // by call escapes the task without reaching fail.
                    final T result = callback.call();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(callback, load, key, result);
                        }
                    });
                } catch (Exception e) {
                    // A ViatorException keeps its own type. Any other exception is wrapped as
                    // UNKNOWN with its message, which may be null.
                    final ViatorException error = e instanceof ViatorException ? (ViatorException) e
                            : new ViatorException(ViatorException.ErrorType.UNKNOWN, e.getMessage(), null);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fail(key, error);
                        }
                    });
                }
            }
        });
    }

    private <T> void deliver(ViatorCallback<T> callback, boolean load, Class<?> key, T result) {
        // For a submitted call the result goes to onResult as it is, even when it is null, and no
        // ClassKey is posted.
        if (!load) {
            callback.onResult(result);
            return;
        }
        // Only null or an empty Collection counts as no data. An empty Map or array is not a
        // Collection and is treated as data. onLoaded is still called afterwards, with a null
        // result too.
        if (result == null || (result instanceof Collection && ((Collection<?>) result).isEmpty())) {
            eventBus.post(new ClassKey(key));
        }
        callback.onLoaded(result);
    }

    private void fail(Class<?> key, ViatorException error) {
        // The event is posted before the toast is shown, and the callback gets neither onResult
        // nor onLoaded.
        eventBus.post(new DerivedTypedKey(error, key));
        Toast.makeText(activity, R.string.viator_call_failed, Toast.LENGTH_LONG).show();
    }
}
