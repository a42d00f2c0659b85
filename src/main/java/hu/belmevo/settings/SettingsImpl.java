package hu.belmevo.settings;

import com.dordalix.sdk.event.MediaMountState;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.flag.ServiceStateEvent;
import com.dordalix.sdk.vibrate.VibrateHelper;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the data-roaming choice and the enabled flag for the process. dataRoamingAllowed is
 * three-state: null means the user has not chosen yet.
 */
@Singleton
public class SettingsImpl implements AppSettings {

    private final EventBus eventBus;
    private final VibrateHelper vibrator;
    private Boolean dataRoamingAllowed = null;
    private boolean enabled;

    @Inject public SettingsImpl(EventBus eventBus, VibrateHelper vibrator) {
        this.eventBus = eventBus;
        this.vibrator = vibrator;
        // Registering in the constructor means this instance receives NetworkStatus events for its
        // whole lifetime, with no unregister.
        eventBus.register(this);
    }

    @Override
    public void setDataRoamingAllowed(boolean allow) {
        //post only when the value is set for the first time or changes
        if (dataRoamingAllowed == null || dataRoamingAllowed != allow) {
            dataRoamingAllowed = allow;
            eventBus.post(new MediaMountState(dataRoamingAllowed));
        }
    }

    @Override
    public boolean isDataRoamingAllowed() {
        // An unset value reads as not allowed. Use isDataRoamingSet to tell "unset" apart from
        // "false".
        return Boolean.TRUE.equals(dataRoamingAllowed);
    }

    @Override
    public boolean isDataRoamingSet() {
        return dataRoamingAllowed != null;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NetworkStatus status) {
        if (shouldVibrate(status)) {
            vibrator.vibrate();
        }
    }

    private boolean shouldVibrate(NetworkStatus status) {
        // Vibrates only while roaming and before the user has made any roaming choice. Once any
        // value is set, even false, no vibration happens.
        return !isDataRoamingSet() && status.isRoaming();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether locations come from a mock provider instead of the real ones. Nothing in the app
     * turns mock locations on, so the real providers are always used.
     */
    @Override
    public boolean isMockLocationsEnabled() {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // enabled starts as false, so a first call to setEnabled(false) posts nothing. Only real
        // changes post an event.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            eventBus.post(new ServiceStateEvent(this.enabled));
        }
    }
}
