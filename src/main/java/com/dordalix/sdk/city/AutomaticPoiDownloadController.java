package com.dordalix.sdk.city;

import android.os.AsyncTask;

import com.dordalix.sdk.bundle.event.SharedInstanceHolder;
import com.dordalix.sdk.city.event.NoCity;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.event.StickyEvents;
import com.dordalix.sdk.provisioning.RemotePOIImporterTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Determines if POI data should be downloaded automatically
 * for a selected city.
 * <p>
 * Important: <code>Switching between cities cancels the previous download operation.</code></p>
 */
@Singleton
public class AutomaticPoiDownloadController {

    private final Provider<RemotePOIImporterTask> taskProvider;
    private final de.greenrobot.event.EventBus eventBus;
    private final Executor executor;
    /**
     * Held weakly, so a finished task can be collected; a cleared reference reads as no task and
     * allows a restart.
     */
    private WeakReference<RemotePOIImporterTask> taskRef;
    protected City level;

    @Inject
    public AutomaticPoiDownloadController(Provider<RemotePOIImporterTask> taskProvider, de.greenrobot.event.EventBus eventBus, Executor executor){
        this.taskProvider = taskProvider;
        this.eventBus = eventBus;
        this.executor = executor;
        // Registers this singleton on the bus in the constructor, so it receives city, network and
        // bundle events for its whole lifetime.
        eventBus.register(this);
    }

    /**
     * Receives notification of city changes and initiates the
     * download task where appropriate.
     * @param event with a possible city
     */
    public void onEventMainThread(OptionalCity event){
        applyCity(event);
    }

    /**
     * Reapplies the city from the current sticky city event.
     * @param event that signals the change.
     */
    public void onEventMainThread(NoCity event){
        // A NoCity event re-reads the sticky OptionalCity so the import restarts for the city now
        // held there.
        applyCity(StickyEvents.findStickyEvent(eventBus, OptionalCity.class));
    }

    /**
     * Cancels before replacing the city so that only one import runs, and never one for a city no
     * longer selected.
     */
    private void applyCity(OptionalCity event){
        cancelImport();
        level = event.getCity();
        startImport();
    }

    /**
     * Receives notification of network changes and initiates
     * the download when one is available.
     * @param event with the current network status.
     */
    public void onEventMainThread(NetworkStatus event){
        if(event.isConnected()){
            RemotePOIImporterTask task = currentTask();
            // Starts a new import only when none is running, so a reconnect does not launch a
            // duplicate while one is in progress.
            if (task == null || task.getStatus() == AsyncTask.Status.FINISHED)
                startImport();
        }
    }

    /**
     * Any changes to the bundle data should cancel the current download.
     */
    public void onEventMainThread(SharedInstanceHolder event){
        cancelImport();
    }

    protected void startImport() {
        // With no city selected nothing starts, and taskRef keeps pointing at the previous task.
        if(level != null) {
            RemotePOIImporterTask task = taskProvider.get();
            task.setCity(level);
            task.executeOnExecutor(executor);
            taskRef = new WeakReference<>(task);
        }
    }

    protected void cancelImport(){
        RemotePOIImporterTask task = currentTask();
        if (task != null)
            task.cancel(true);
    }

    private RemotePOIImporterTask currentTask() {
        return taskRef != null ? taskRef.get() : null;
    }
}
