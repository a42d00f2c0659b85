/*
 * Checks that building SplashActivity fails when the serverkey.asc asset is absent. The thrown
 * RuntimeException's cause chain is walked to the first FileNotFoundException, whose message must
 * name that asset, and no activity may have been started.
 */
package hu.belmevo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start needs the server's key: without its asset the splash's controller cannot get the
 * start-up states, and nothing is loaded or opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashKeyTest {

    @Test
    public void startStopsWithoutTheServerKey() {
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            fail("the splash started without the server key");
        } catch (RuntimeException e) {
            Throwable cause = e;
            // The missing-file error can be wrapped at any depth, so causes are followed until one
            // matches or the chain ends with null.
            while (cause != null && !(cause instanceof FileNotFoundException)) {
                cause = cause.getCause();
            }
            assertTrue(String.valueOf(e), cause != null && String.valueOf(cause.getMessage()).contains("serverkey.asc"));
        }
        // Checked after the catch, so a failed start leaves no next screen queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
