/*
 * Archiving state. On entry it runs one complete batch build and then asks its callbacks to switch
 * back to the idle state, so a single entry covers the whole backlog of events.
 */
package hu.belmevo.analytics.archiver;

import android.util.Log;

import com.statemachine.android.internal.util.State;
import com.crashlytics.android.core.CrashlyticsCore;

import hu.belmevo.analytics.batch.BatchBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class Archiving extends State {

    private static final String TAG = Archiving.class.getCanonicalName();

    private final ArchiverCallbacks archiver;
    private final BatchBuilder batchBuilder;
    private final Provider<CrashlyticsCore> crashlyticsProvider;

    @Inject
    public Archiving(ArchiverCallbacks archiver, BatchBuilder batchBuilder, Provider<CrashlyticsCore> crashlyticsProvider) {
        this.archiver = archiver;
        this.batchBuilder = batchBuilder;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public void enter() {
        createBatch();
        // Runs even when the build failed, since createBatch catches the failure, so the machine
        // does not stay in this state.
        archiver.archiveInstant();
    }

    public void createBatch() {
        try {
            batchBuilder.buildBatches();
        } catch (Throwable t) {
            crashlyticsProvider.get().logException(t);
            Log.e(TAG, "Batch creation failed", t);
        }
    }
}
