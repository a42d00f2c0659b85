/*
 * Checks that settings written through one store are read back with the typed getters, and that a
 * second store built on the same database sees the last written values.
 */
package com.dordalix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's key/value settings: putString writes, the getters read, and what is written is kept in
 * the key_value table for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run as the executor runs every database task at once on the calling thread, so
     * each write has finished before the next assertion runs.
     */
    private final DatabaseProvider database = new DatabaseProxyImpl(app, Runnable::run);

    private SettingsStore open() {
        // Each call builds a fresh store on the same database, which is how the test stands for a
        // restart of the app.
        return new KeyValuePairsImpl(database, false, Runnable::run);
    }

    @Test
    public void writtenSettingsAreReadBackAndKeptForTheNextStart() {
        SettingsStore settings = open();
        assertFalse(settings.contains("NEWS_SEEN"));
        assertFalse(settings.getBoolean("NEWS_SEEN", false));

        // putString returns the value it replaced, and null here because the key was not stored
        // before.
        assertNull(settings.putString("NEWS_SEEN", "true"));
        settings.putString("SAVED_APP_VERSION", "7");
        // Values are stored as strings, and the getters parse them: "true" reads back as true and
        // "7" as the int 7.
        assertTrue(settings.getBoolean("NEWS_SEEN", false));
        assertEquals(7, settings.getInt("SAVED_APP_VERSION", 0));

        // a second write replaces the stored row
        assertEquals("true", settings.putString("NEWS_SEEN", "false"));

        // A new store has no values in memory, so these reads can only come from the rows the
        // first store wrote.
        SettingsStore nextStart = open();
        assertEquals("false", nextStart.getString("NEWS_SEEN"));
        assertEquals(7, nextStart.getInt("SAVED_APP_VERSION", 0));
    }
}
