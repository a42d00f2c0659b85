/*
 * Keeps this bound service in the foreground, showing the supplied notification, only while the
 * guide is playing, location is active and a notification has been set. In every other case it
 * leaves the foreground and removes the notification. Clients bind to get a GuideBinder, which
 * lets them set the notification or start and stop the foreground directly. Each BooleanState or
 * LocationState event on the injected bus triggers a recompute, and the other half of the
 * condition is read from the bus's last sticky event of that type. The bus is only injected and
 * registered in onCreate, so eventBus is null before that call.
 */
package hu.belmevo.guide;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.StickyEvents;
import com.dordalix.sdk.guide.events.BooleanState;

import de.greenrobot.event.EventBus;

import hu.belmevo.location.LocationState;

import javax.inject.Inject;

public class GuideService extends Service {

    /**
     * The same binder instance is returned to every client that binds.
     */
    private final IBinder binder = new GuideBinder();

    @Inject
    EventBus eventBus;

    /**
     * Stays null until a client sets it, and while it is null updateForeground only ever stops the
     * foreground.
     */
    Notification notification;

    public class GuideBinder extends Binder {
        public void startForeground(int id, Notification notification) {
            GuideService.this.startForeground(id, notification);
        }

        public void stopForeground(boolean removeNotification) {
            GuideService.this.stopForeground(removeNotification);
        }

        /**
         * Stores the notification and re-evaluates at once, so if the guide is already playing and
         * location is active, the foreground starts with the new notification immediately.
         */
        public void setNotification(Notification notification) {
            GuideService.this.notification = notification;
            GuideService.this.updateForeground(isGuidePlaying(), isLocationActive());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Leaves the foreground and removes its notification when the clients unbind.
        stopForeground(true);
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before registering, because eventBus is null until the injector
        // fills it.
        SdkInjectors.getInjector(this).inject(this);
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    public void onEvent(BooleanState e) {
        updateForeground(e.getValue(),isLocationActive());
    }

    public void onEvent(LocationState e) {
        updateForeground(isGuidePlaying(),e==LocationState.ACTIVE);
    }

    /**
     * Example: playing true, location true and notification null gives stopForeground(true). Only
     * when all three hold does the service go foreground, under the fixed id 1234.
     */
    private void updateForeground(boolean guidePlaying,boolean locationReady) {
        if (guidePlaying && locationReady && notification!=null) {
            startForeground(1234, notification);
        }
        else {
            stopForeground(true);
        }
    }

    /**
     * Reads the most recent sticky BooleanState posted to the bus.
     */
    private boolean isGuidePlaying() {
        return StickyEvents.findStickyEvent(eventBus, BooleanState.class).getValue();
    }

    private boolean isLocationActive() {
        return StickyEvents.findStickyEvent(eventBus, LocationState.class) == LocationState.ACTIVE;
    }
}
