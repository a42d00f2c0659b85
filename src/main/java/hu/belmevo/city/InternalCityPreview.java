/*
 * A singleton POI download controller that feeds its base class a provider of
 * ExtendedRemotePOIImporterTask, so each import it runs includes the Foursquare step. It restarts
 * the import when a successful coupon event arrives for a hidden bundle matching the current
 * level.
 */
package hu.belmevo.city;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.provisioning.RemotePOIImporterTask;

import de.greenrobot.event.EventBus;

import hu.belmevo.log.flurry.params.CouponEvent;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class InternalCityPreview extends AutomaticPoiDownloadController {
    @Inject
    public InternalCityPreview(final Provider<ExtendedRemotePOIImporterTask> task, EventBus eventBus, Executor executor) {
        // adapts the task provider to the base controller's importer type
        super(new Provider<RemotePOIImporterTask>() {
            @Override
            public RemotePOIImporterTask get() {
                return task.get();
            }
        }, eventBus, executor);
    }

    public void onEventMainThread(CouponEvent event) {
        final Bundle2 bundle = event.getBundle();

        // The null checks on bundle and level come first, so the id comparison never dereferences
        // null.
        if (bundle != null && event.getResult().isSuccess() && bundle.isHidden() && (level != null) && (bundle.getId() == level.getId())) {
            currentTask();
        }
    }

    /**
     * Cancel is called before start, so the previous import is told to stop before a new one is
     * launched.
     */
    private void currentTask() {
        cancelImport();

        startImport();
    }
}
