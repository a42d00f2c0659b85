/*
 * Runs batch archiving as a two-state machine. The handler state waits until an
 * InstantArchiveEvent arrives on the event bus, which is queued as INSTANT_ARCHIVING. The handler
 * then calls archiveBatch to switch to the archiving state, whose entry builds the batches and
 * calls archiveInstant to switch back. The archiver creates both states and passes itself as their
 * callbacks, so the states never refer to each other. startArchiving starts the machine before it
 * subscribes to the bus.
 */
package hu.belmevo.analytics.archiver;

import com.statemachine.android.internal.util.StateMachine;
import com.crashlytics.android.core.CrashlyticsCore;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.batch.BatchBuilder;
import hu.belmevo.analytics.events.InstantArchiveEvent;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class AnalyticsArchiver extends StateMachine implements ArchiverCallbacks {

    private final EventBus eventBus;

    private final ArchiverHandler handler;
    private final Archiving archiving;

    @Inject
    public AnalyticsArchiver(EventBus eventBus, BatchBuilder batchBuilder, @Named("DEVELOPER_TOOLS_ENABLED") boolean debug, Provider<CrashlyticsCore> crashlyticsProvider) {
        super("AnalyticsArchiver");
        this.eventBus = eventBus;
        // Both states get this object as their ArchiverCallbacks, so every transition goes through
        // archiveBatch and archiveInstant below.
        handler = new ArchiverHandler(this);
        archiving = new Archiving(this, batchBuilder, crashlyticsProvider);

        super.setDebug(debug);

        // Both states must be registered before setInitialState(handler) selects the handler as the
        // starting state.
        registerHandlers();
    }

    private void registerHandlers() {
        addState(handler);
        addState(archiving);
        setInitialState(handler);
    }

    /**
     * Starts the machine, then registers on the event bus so that InstantArchiveEvent reaches it.
     */
    public void startArchiving() {
        start();
        eventBus.register(this);
    }

    /**
     * The event bus calls this only after startArchiving has registered the object. The event's
     * content is ignored and only the message code reaches the current state.
     */
    public void onEvent(InstantArchiveEvent e) {
        sendMessage(ArchiverHandler.INSTANT_ARCHIVING);
    }

    @Override
    public void archiveBatch() {
        // Called by the handler state; entering the archiving state runs batch creation.
        changeState(archiving);
    }

    @Override
    public void archiveInstant() {
        changeState(handler);
    }

}
