/*
 * IntentService that turns each incoming intent carrying a Location extra into a LocationEvent
 * posted on the injected bus, and ignores intents without that extra. Intents are handled on the
 * IntentService worker thread, so plain onEvent subscribers receive the event there.
 */
package hu.belmevo.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.dordalix.sdk.di.SdkInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class LOService extends IntentService {

    /**
     * Intent extra key under which senders must put the Location parcel.
     */
    public static String LOCATION_CHANGE_EXTRA = "SIG_LOC_CHANGE_EXTRA";

    @Inject
    EventBus eventBus;

    public LOService() {
        super("LOService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injected in onCreate, which runs before any onHandleIntent, so eventBus is set when
        // intents are handled.
        SdkInjectors.getInjector(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Location location = intent.getParcelableExtra(LOCATION_CHANGE_EXTRA);
        if (location != null) {
            eventBus.post(new LocationEvent(location));
        }
    }
}
