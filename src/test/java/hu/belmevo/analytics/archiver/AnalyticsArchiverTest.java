/*
 * Tests the archiver with a real EventBus and a BatchBuilder subclass that only counts its runs
 * and, when a failure is set, throws it. startArchiver wires the archiver to that bus and builder.
 * archiveNow posts the instant-archive event, then drains the archiver's handler looper so the
 * posted work has finished before any assertion. Both tests check the run count and that the
 * active state is the handler state afterwards; in the second test the first run throws.
 */
package hu.belmevo.analytics.archiver;

import com.crashlytics.android.core.CrashlyticsCore;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.batch.BatchBuilder;
import hu.belmevo.analytics.events.InstantArchiveEvent;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the archiver's state machine: an InstantArchiveEvent moves it from the handler state to
 * the archiving state, which builds the batches on entry and hands back to the handler state.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsArchiverTest {

    private final EventBus eventBus = new EventBus();
    private int runs;
    private RuntimeException failure;

    /**
     * All eight constructor arguments are null because the overriding buildBatches uses none of
     * them. runs counts every call, and failure, while set, is thrown from inside the run.
     */
    private final BatchBuilder batchBuilder = new BatchBuilder(null, null, null, null, null, null, null, null) {
        @Override
        public void buildBatches() {
            runs++;
            if (failure != null) {
                throw failure;
            }
        }
    };

    private AnalyticsArchiver startArchiver() {
        AnalyticsArchiver archiver = new AnalyticsArchiver(eventBus, batchBuilder, false,
                new Provider<CrashlyticsCore>() {
                    @Override
                    public CrashlyticsCore get() {
                        // Each get builds a fresh CrashlyticsCore.
                        return new CrashlyticsCore();
                    }
                });
        archiver.startArchiving();
        return archiver;
    }

    private void archiveNow(AnalyticsArchiver archiver) {
        eventBus.post(InstantArchiveEvent.INSTANCE);
        // Posting alone leaves the work queued on the archiver's looper. idle runs that work on
        // this thread, so runs and the active state are settled when the method returns.
        shadowOf(archiver.getHandler().getLooper()).idle();
    }

    @Test
    public void eachInstantArchiveEventBuildsBatchesOnce() {
        AnalyticsArchiver archiver = startArchiver();

        archiveNow(archiver);
        archiveNow(archiver);

        assertEquals(2, runs);
        assertTrue(archiver.getActiveState() instanceof ArchiverHandler);
    }

    @Test
    public void failedBatchRunStillReturnsToTheHandlerState() {
        AnalyticsArchiver archiver = startArchiver();

        // The first run throws and clearing failure lets the second succeed. A count of 2 then
        // shows that the archiver still took the event that came after the failure.
        failure = new IllegalStateException("no space left");
        archiveNow(archiver);
        failure = null;
        archiveNow(archiver);

        assertEquals(2, runs);
        assertTrue(archiver.getActiveState() instanceof ArchiverHandler);
    }
}
