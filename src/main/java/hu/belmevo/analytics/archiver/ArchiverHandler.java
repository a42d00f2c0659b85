/*
 * Idle state of the archiver machine. It acts only on the INSTANT_ARCHIVING code by asking its
 * callbacks to switch to batch archiving, and it passes every other message to the base State.
 */
package hu.belmevo.analytics.archiver;

import android.os.Message;

import com.statemachine.android.internal.util.State;

public class ArchiverHandler extends State {

    public static final int INSTANT_ARCHIVING = 2;

    private final ArchiverCallbacks archiver;

    public ArchiverHandler(ArchiverCallbacks archiver) {
        this.archiver = archiver;
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case INSTANT_ARCHIVING:
                archiver.archiveBatch();
                // Returning true marks the message as handled.
                return true;
            default:
                return super.processMessage(msg);
        }
    }
}
