package hu.belmevo.analytics.archiver;

import com.b.a.a.a.c;
import com.crashlytics.android.core.CrashlyticsCore;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.batch.BatchBuilder;
import hu.belmevo.analytics.events.InstantArchiveEvent;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Turns archiving requests into state changes between the handler state and the archiving state,
 * all running under the name "AnalyticsArchiver".
 */
@Singleton
public class AnalyticsArchiver extends c implements ArchiverCallbacks {

    private final EventBus eventBus;

    private final ArchiverHandler handler;
    private final Archiving archiving;

    @Inject
    public AnalyticsArchiver(EventBus eventBus, BatchBuilder batchBuilder, @Named("DEVELOPER_TOOLS_ENABLED") boolean debug, Provider<CrashlyticsCore> crashlyticsProvider) {
        super("AnalyticsArchiver");
        this.eventBus = eventBus;
        handler = new ArchiverHandler(this);
        archiving = new Archiving(this, batchBuilder, crashlyticsProvider);

        // Passes the developer-tools flag to the base class before the states are registered.
        super.a_(debug);

        // Both states must be registered before b(handler) selects the handler as the starting
        // state.
        registerHandlers();
    }

    private void registerHandlers() {
        a(handler);
        a(archiving);
        b(handler);
    }

    /**
     * Unregisters from the event bus after g_(), so InstantArchiveEvent can no longer reach a
     * stopped archiver.
     */
    public void stop() {
        g_();
        eventBus.register(this);
    }

    /**
     * Only queues the INSTANT_ARCHIVING message; the handler state reacts to it by calling
     * archiveBatch().
     */
    public void onEvent(InstantArchiveEvent e) {
        b(ArchiverHandler.INSTANT_ARCHIVING);
    }

    // The cast selects the state transition overload instead of state registration.
    @Override
    public void archiveBatch() {
        a((com.b.a.a.a.a_2) archiving);
    }

    @Override
    public void archiveInstant() {
        // Returns to the handler state after a batch run, so the next INSTANT_ARCHIVING message
        // can be handled.
        a((com.b.a.a.a.a_2) handler);
    }

}
