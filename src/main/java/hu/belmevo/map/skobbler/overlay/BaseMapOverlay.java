/*
 * Base for map overlays that hold MarkerItems and hold back map work until the map can take it.
 * attach stores the map controller and registers on the event bus. The first Sentinel event marks
 * the map ready and visible and calls loadItems once. SyncEvent and ClearEvent switch mapVisible,
 * which is the condition that gates taskQueue, so tasks queued while the map is hidden wait and
 * run on a later SyncEvent. ResetEvent drops pending tasks and unregisters from the bus.
 */
package hu.belmevo.map.skobbler.overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.map.value.Sentinel;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.map.skobbler.annotation.BitmapUtils;
import hu.belmevo.map.skobbler.annotation.MarkerItem;

public abstract class BaseMapOverlay extends OverlayGroup<MarkerItem> {
    protected final Activity activity;
    protected final int iconSize;
    /**
     * Subclasses queue map changes here. Its condition reads mapVisible, so tasks run only after
     * the first Sentinel event and not between a ClearEvent and the next SyncEvent.
     */
    protected final ConditionalTaskQueue taskQueue;
    private final EventBus eventBus;
    private final Handler mainHandler;
    protected SkMapController mapView;
    private boolean mapReady;
    private boolean mapVisible;

    public BaseMapOverlay(Activity activity, EventBus eventBus) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.taskQueue = new ConditionalTaskQueue(new Condition() {
            @Override
            public boolean isSatisfied() {
                return mapVisible;
            }
        });
        // 64 dp is converted to pixels for the current display density and then passed through
        // BitmapUtils.powerOfTwoSize. PoiAnnotationOverlay hands this value to each PinAnnotation
        // it builds.
        this.iconSize = BitmapUtils.powerOfTwoSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                64.0F, activity.getResources().getDisplayMetrics()));
    }

    /**
     * Attaches to the map view and registers the overlay to receive lifecycle events.
     *
     * @param mapView the map view
     */
    public void attach(SkMapController mapView) {
        this.mapView = mapView;
        eventBus.register(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Sentinel event) {
        // The flag makes repeated Sentinel events load items only once per instance.
        if (!mapReady) {
            mapReady = true;
            mapVisible = true;
            loadItems();
        }
    }

    /**
     * Handle map synchronisation.
     *
     * Runs all pending {@link Runnable} tasks once the map has been made ready.
     *
     * @param event the event
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(SyncEvent event) {
        // Visibility comes back only once the map is ready, so a SyncEvent that arrives before the
        // first Sentinel leaves mapVisible false and runs nothing.
        mapVisible = mapReady;
        if (mapVisible) {
            postPendingTasks();
        }
    }

    /**
     * Posts a task to run the pending tasks on the main thread {@link Looper}.
     */
    private void postPendingTasks() {
        // Posting moves the run to a later main-loop pass, after the current handler returns.
        // runPending checks mapVisible again at that point, so a ClearEvent handled in between
        // keeps the tasks queued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                taskQueue.runPending();
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ClearEvent event) {
        mapVisible = false;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ResetEvent event) {
        taskQueue.clear();
        eventBus.unregister(this);
    }

    protected abstract void loadItems();

    protected void attachItem(MarkerItem item) {
        // attach must have been called first, because mapView is null until then.
        item.addToLayer(mapView);
    }
}
