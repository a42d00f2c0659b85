/*
 * Shared base for map screens. onCreate puts a MapFragment into the frame and binds GuideService
 * through a NotificationHolder; the holder passes on whatever notification has been set once the
 * binder arrives. onPause clears that notification only when the activity is finishing, and
 * onDestroy unbinds. Queued media is handled by the group travel controller, and every
 * MediaIndexEvent rebuilds the options menu so the close item keeps up with the queue. finish
 * always returns RESULT_OK together with the intent from buildResultIntent.
 */
package hu.belmevo.map;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.toast.ToastHelper;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.group.GroupTravelController;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog;
import hu.belmevo.guide.GuideService;
import hu.belmevo.map.fragment.MapFragment;
import hu.belmevo.poi.PoiHolderSource;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base of the map screens: it shows the map fragment a subclass creates, keeps the guide service
 * bound for the guide's notification, plays media the group-travel way, and offers closing the
 * queued media (or a subclass's POI filter) from the menu.
 */
public abstract class MapFragmentActivity extends BaseBelmeVoActivity {

    @Inject
    protected MediaQueue mediaQueue;

    @Inject
    TracklogRecorder tracklogRecorder;

    @Inject
    @Named("DEVELOPER_TOOLS_ENABLED")
    boolean developerToolsEnabled;

    @Inject
    ToastHelper toastHelper;

    @Inject
    protected PoiHolderSource poiContext;

    @Inject
    GroupTravelController groupTravelController;

    @Inject
    TravelerGroup travelerGroup;

    /**
     * Hands the notification a subclass shows while the guide runs to the guide service.
     */
    protected final NotificationHolder notificationHolder = new NotificationHolder();

    /**
     * Whether the guide was navigating to the tour when the screen was last resumed.
     */
    protected boolean navigatingToTour;

    /**
     * Holds either the fragment restored in R.id.frame or the one createMapFragment built.
     * onCreate sets it, and nothing before that can use it.
     */
    protected MapFragment mapFragment;

    public MapFragmentActivity() {
        // The base-class arguments are fixed here, so every map subclass gets the same delivery
        // mode, flag and toolbar mode.
        super(DeliveryMode.NORMAL, true, ToolbarMode.NOTHING);
    }

    /**
     * A fragment restored with the activity is kept; otherwise the subclass creates one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        // After a configuration change the framework restores the fragment itself. Adding a new
        // one unconditionally would put a second map into the frame.
        mapFragment = (MapFragment) findFragment(R.id.frame);
        if (mapFragment == null) {
            mapFragment = createMapFragment();
            addFragment(R.id.frame, mapFragment);
        }
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later, in
        // onServiceConnected, so until then setNotification only stores its value.
        bindService(new Intent(this, GuideService.class), notificationHolder, Context.BIND_AUTO_CREATE);
    }

    /**
     * Called only when no fragment was restored, so each call must return a new instance.
     */
    protected abstract MapFragment createMapFragment();

    /**
     * A delivered intent replaces the screen's intent, so setIntent sees every intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read on each resume, so it holds the guide mode at the last return to the
        // screen, not the current one.
        navigatingToTour = guide.getMode() == GuideState.NAVIGATING_TO_TOUR;
    }

    @Override
    protected void onPause() {
        // Only a finishing activity drops the notification. A pause for a rotation or for another
        // screen leaves it with the service.
        if (isFinishing()) {
            releaseGuide();
        }
        super.onPause();
    }

    /**
     * Leaving the screen takes the guide's notification away.
     */
    protected void releaseGuide() {
        // The call goes through the holder, so a bound service is told at once. A service that
        // binds later gets null when it connects.
        notificationHolder.setNotification(null);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bindService in onCreate, so each activity instance binds once and unbinds
        // once.
        unbindService(notificationHolder);
        super.onDestroy();
    }

    @Override
    protected MediaQueueListener getMediaQueueListener() {
        // Group travel decides how queued media plays on these screens; SinglePoiMapActivity
        // passes a playlist strategy here instead.
        return groupTravelController;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu_map, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The subclass hook sets the close item's visibility before the superclass finishes
        // preparing the menu.
        prepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Close is offered while there is something to close.
     */
    protected void prepareOptionsMenu(Menu menu) {
        // Example: with no POI filter and an empty queue the item is hidden, and one queued item
        // shows it. A subclass whose hasPoiFilter returns true shows it even when the queue is
        // empty.
        menu.findItem(R.id.close).setVisible(hasPoiFilter() || !mediaQueue.isEmpty());
    }

    protected boolean hasPoiFilter() {
        // Default for screens without a filter. Subclasses that have one override this so close
        // stays visible while the filter is set.
        return false;
    }

    /**
     * Whether the map shows the guide's attractions.
     */
    public boolean isAttractionsOnly() {
        return true;
    }

    public void onEventMainThread(MediaIndexEvent event) {
        // The event bus calls this on the main thread. Invalidating the menu makes
        // onPrepareOptionsMenu run again, so the close item is checked against the queue after
        // every index event.
        supportInvalidateOptionsMenu();
    }

    /**
     * Asks the user to leave the traveler group, or to dismiss it when leading it.
     */
    protected void showLeaveGroupDialog() {
        showDialog(new ConfirmQuitGroupDialog());
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK. The result has to be set before super.finish, or the
        // caller would not receive it.
        setResult(RESULT_OK, buildResultIntent());
        super.finish();
    }

    @NonNull
    protected Intent buildResultIntent() {
        // Returns an empty intent by default; subclasses override this to send data back to the
        // caller.
        return new Intent();
    }

    /**
     * Keeps the notification and gives it to the guide service once it is bound.
     */
    protected static class NotificationHolder implements ServiceConnection {

        /**
         * The last notification asked for, kept so it can be sent again whenever the service
         * connects or reconnects.
         */
        private Notification notification;

        /**
         * Null until the service connects and again after it disconnects; setNotification checks
         * for this before calling.
         */
        private GuideService.GuideBinder binder;

        public void setNotification(Notification notification) {
            this.notification = notification;
            if (binder != null) {
                binder.setNotification(notification);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (GuideService.GuideBinder) service;
            // Sends the stored notification again, even if it is null, so a value set before
            // binding reaches the service.
            setNotification(notification);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the binder is dropped. The notification is kept and sent again on the next
            // connection.
            binder = null;
        }
    }
}
