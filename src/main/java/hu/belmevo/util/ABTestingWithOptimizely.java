/*
 * Backs the A/B switch with an Optimizely feature flag and reports booking successes to the
 * experiment. The constructor registers with the event bus. The startup event initializes the SDK,
 * each booking success event sends a tracking event, and isEnabled reads the flag.
 */
package hu.belmevo.util;

import android.app.Application;

import com.dordalix.sdk.event.StartupEvent;
import com.optimizely.OptimizelySdk;
import com.optimizely.value.ConfigValue;

import de.greenrobot.event.EventBus;

import hu.belmevo.tickets.viator.events.BookingSuccessEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ABTestingWithOptimizely implements ABTesting {

    private final Application application;

    /**
     * Created when the class loads, which is before the startup event initializes the SDK; true is
     * the default value passed for the flag.
     */
    private static final ConfigValue<Boolean> nativeViatorFlag =
            OptimizelySdk.getFeatureFlag("EnableNativeViator", Boolean.valueOf(true));

    @Inject
    ABTestingWithOptimizely(Application application, EventBus eventBus) {
        this.application = application;
        eventBus.register(this);
    }

    public void onEventMainThread(StartupEvent event){
        OptimizelySdk.initialize(
                "YOUR_OPTIMIZELY_API_TOKEN",
                application,
                null);
    }

    /**
     * This is a way to track successful bookings for the current A/B test.
     */
    public void onEventMainThread(BookingSuccessEvent event){
        OptimizelySdk.trackEvent("SuccessfulViatorBooking");
    }

    @Override
    public boolean isEnabled(){
        return nativeViatorFlag.get();
    }

}
