/*
 * Adds an inactivity timer and sticky LocationState events to the SDK's location registration. A
 * FlaggedActivityHolder event cancels the timer and starts the providers if they are not already
 * running. A SimpleActivityHolder event arms the 30-minute timer, and a GuideState event arms it
 * only if no flagged event has come since the last simple one. When the timer fires, the providers
 * stop and INACTIVE is posted sticky, while each applyRegistration posts ACTIVE sticky, so late
 * readers see the latest state.
 */
package hu.belmevo.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.location.LocationUpdateRegistrationImpl;
import com.dordalix.sdk.util.DelayedTask;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.SimpleActivityHolder;

import javax.inject.Inject;
import javax.inject.Named;

public class InternalLocationUpdateRegistrationImpl extends LocationUpdateRegistrationImpl implements Runnable {


    /**
     * Delay (30 minutes) after which the location providers are stopped,
     * unless the timer is cancelled before.
     */
    private static final long TIMEOUT = 30 * 60 * 1000L;

    private final DelayedTask timer;

    /**
     * Set by a flagged-holder event and cleared by a simple-holder event. It decides whether
     * GuideState events arm the timer.
     */
    private boolean locationReceived;

    @Inject
    public InternalLocationUpdateRegistrationImpl(LocationManager locationManager,
                                                  LocationListener locationListener,
                                                  EventBus eventBus,
                                                  @Named("MOCK_LOCATIONS") Condition mockLocationsEnabled) {
        super(locationManager, locationListener, mockLocationsEnabled,eventBus);
        // Built through the overridable createTimer, so a subclass can supply a different
        // DelayedTask.
        timer = createTimer(this, TIMEOUT);
    }

    @Override
    public void unregister() {
        // The timer is cancelled first, so it cannot stop the providers after this registration is
        // withdrawn.
        timer.cancel();
        super.unregister();
    }

    public void onEventMainThread(FlaggedActivityHolder event) {
        timer.cancel();
        if (!isProviding()) {
            // Re-applies using the current guide activity only when the providers are not already
            // running, which avoids registering twice.
            applyRegistration(isGuideActive());
        }
        locationReceived = true;
    }

    @Override
    protected void applyRegistration(boolean enabled) {
        super.applyRegistration(enabled);
        // Posted sticky after the superclass call, so sticky readers such as GuideService see the
        // state that follows the registration.
        eventBus.postSticky(LocationState.ACTIVE);
    }

    public void onEventMainThread(SimpleActivityHolder event) {
        locationReceived = false;
        timer.schedule();
    }

    public void onEventMainThread(GuideState event) {
        if (!locationReceived) {
            // After a flagged event, guide state changes leave the timer alone until a
            // simple-holder event clears the flag.
            timer.schedule();
        }
    }

    /**
     * Stops location providers. Run by the timer.
     */
    @Override
    public void run() {
        // Called by the DelayedTask once the timeout passes without a cancel.
        stopProviders();
    }

    @Override
    protected void stopProviders() {
        super.stopProviders();
        eventBus.postSticky(LocationState.INACTIVE);
    }

    /**
     * Protected factory method for the timer, called once from the constructor.
     */
    protected DelayedTask createTimer(Runnable runnable, long timeoutMillis) {
        return new DelayedTask(runnable, timeoutMillis);
    }


}
