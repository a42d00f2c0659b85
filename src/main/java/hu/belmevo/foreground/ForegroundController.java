/*
 * Tracks whether the app is in the foreground from activity holder events on the EventBus. A
 * FlaggedActivityHolder event cancels the pending background timer and posts ForegroundEvent, but
 * only on a change from background. A SimpleActivityHolder event starts the timer, which after its
 * delay clears the flag and posts BackgroundEvent. As a Condition, it is satisfied while the app
 * counts as foreground.
 */
package hu.belmevo.foreground;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.util.DelayedTask;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.SimpleActivityHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForegroundController implements Condition {

    private final AtomicBoolean foreground;
    private final DelayedTask timer;
    private final EventBus eventBus;

    @Inject
    public ForegroundController(EventBus eventBus) {
        this.foreground = new AtomicBoolean();
        this.eventBus = eventBus;
        this.timer = createBackgroundTimer();
        eventBus.register(this);
    }

    // Reports the app as backgrounded once the delay passes without a cancel
    protected DelayedTask createBackgroundTimer() {
        return new DelayedTask(new Runnable() {
            @Override
            public void run() {
                foreground.set(false);
                eventBus.post(BackgroundEvent.INSTANCE);
            }
        }, 3000L);
    }

    public void onEventMainThread(FlaggedActivityHolder holder) {
        timer.cancel();
        // compareAndSet posts ForegroundEvent only on the change from background to foreground, so
        // further holder events while already in foreground post nothing.
        if (foreground.compareAndSet(false, true)) {
            eventBus.post(ForegroundEvent.INSTANCE);
        }
    }

    public void onEventMainThread(SimpleActivityHolder holder) {
        timer.schedule();
    }

    @Override
    public boolean isSatisfied() {
        return foreground.get();
    }
}
