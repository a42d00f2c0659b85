/*
 * Exercises DaoEventImpl over a database-backed settings store. The log posts its requests on the
 * default EventBus, where this test collects InstantArchiveEvent and BatchFlushEvent. Executors
 * are given as Runnable::run, so work handed to them runs on the calling thread and requests
 * arrive before insertEvent returns. Each test builds a fresh log in setUp and unregisters from
 * the bus in tearDown.
 */
package hu.belmevo.analytics;

import android.app.Application;

import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.di.ObjectMapperProvider;
import com.dordalix.sdk.security.JsonEnvelopeFactory;
import com.dordalix.sdk.util.ResultIterable;

import de.greenrobot.event.EventBus;

import hu.belmevo.BehindCopyProtection;
import hu.belmevo.analytics.archiver.AnalyticsArchiver_Factory;
import hu.belmevo.analytics.batch.RawEvent;
import hu.belmevo.analytics.dao.DaoEventImpl;
import hu.belmevo.analytics.events.BatchFlushEvent;
import hu.belmevo.analytics.events.InstantArchiveEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local event log: events are stored as JSON rows and, once ten are pending or one asks for
 * instant archiving, the log asks for a batch to be archived and uploaded. The batch is signed
 * with the envelope key, which is a placeholder here, so copy protection refuses the archiver.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    /** The app's bus, where the graph's archiver and uploader would hear the log's requests. */
    private final EventBus eventBus = EventBus.getDefault();
    /**
     * Requests heard on the bus, in the order they were posted.
     */
    private final List<Object> requests = new ArrayList<>();
    private SettingsStore settings;
    private DaoEventImpl log;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The same store is handed to the log, so the test can read the flags the log writes.
        settings = KeyValuePairsImpl_Factory.newKeyValuePairsImpl(new DatabaseProxyImpl(app, Runnable::run), false,
                Runnable::run);
        log = new DaoEventImpl(app, new ObjectMapperProvider().getObjectMapper(), eventBus, settings);
        eventBus.register(this);
    }

    @After
    public void tearDown() {
        eventBus.unregister(this);
    }

    /**
     * EventBus delivers by the onEvent name and the event's type, so each request type has its own
     * method.
     */
    public void onEvent(InstantArchiveEvent event) {
        requests.add(event);
    }

    public void onEvent(BatchFlushEvent event) {
        requests.add(event);
    }

    private void logEvent(PGAEventType type, int mode) {
        // Every event carries the version string 1.0/1; only its type differs between tests.
        PGAEvent event = new PGAEvent("1.0/1");
        event.setEventType(type);
        // The mode is passed through as given: tests use 1 for regular events and 2 for the
        // instant one.
        log.insertEvent(event, mode);
    }

    @Test
    public void theTenthPendingEventAsksForArchivingThenUpload() {
        // Nine events stay below the threshold, so no request is posted.
        for (int i = 0; i < 9; i++) {
            logEvent(PGAEventType.Tap, 1);
        }
        assertTrue(requests.isEmpty());

        // The tenth pending event brings an archive request followed by a flush, in that order.
        logEvent(PGAEventType.AppStarted, 1);

        assertEquals(2, requests.size());
        assertTrue(requests.get(0) instanceof InstantArchiveEvent);
        assertTrue(requests.get(1) instanceof BatchFlushEvent);
        // 150 is a row limit above the ten stored, and index 9 is expected to hold the last event
        // logged.
        ResultIterable<RawEvent> stored = log.queryEvents(150);
        assertEquals(10, stored.size());
        assertTrue(stored.toArray()[9].toString().contains("AppStarted"));
        stored.close();
    }

    @Test
    public void archivedEventsLeaveTheLog() {
        logEvent(PGAEventType.Tap, 1);
        logEvent(PGAEventType.Trigger, 1);
        ResultIterable<RawEvent> stored = log.queryEvents(150);
        RawEvent[] events = stored.toArray();
        stored.close();

        // deleteEvents returns how many rows it removed, so deleting the first id gives one.
        assertEquals(1, log.deleteEvents(events[0].getId()));

        ResultIterable<RawEvent> left = log.queryEvents(150);
        // Only the second event is left, and it now comes first.
        assertEquals(events[1].getId(), left.toArray()[0].getId());
        left.close();
    }

    /**
     * At the app's start the graph makes the archiver, whose batch builder signs each batch with
     * the envelope key: the placeholder key refuses it there, so an archive request on the app's
     * bus finds no archiver and the logged events stay in the log. An instant event asks at once,
     * to be archived even alone.
     */
    @Test
    public void theAppsArchiverIsRefusedAndTheLoggedEventsStay() {
        StringWriter trace = new StringWriter();
        ((BehindCopyProtection) RuntimeEnvironment.getApplication()).refusal.printStackTrace(new PrintWriter(trace));
        assertTrue(trace.toString().contains(AnalyticsArchiver_Factory.class.getName()));
        assertTrue(trace.toString().contains(JsonEnvelopeFactory.class.getName()));

        // Mode 2 asks for archiving at once, even for a single event.
        logEvent(PGAEventType.SignificantLocation, 2);

        // This one event still posts two requests.
        assertEquals(2, requests.size());
        // The instant-archiving flag is written to the shared settings store.
        assertTrue(settings.getBoolean("key_instant_archiving", false));
        ResultIterable<RawEvent> stored = log.queryEvents(150);
        // With no archiver to take it, the event stays in the log.
        assertEquals(1, stored.size());
        stored.close();
    }
}
