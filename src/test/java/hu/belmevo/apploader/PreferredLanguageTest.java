/*
 * Checks PreferredLanguageImpl over the app's default SharedPreferences. A fresh instance starts
 * unset, and setLanguage followed by initialize changes the locale of the resources'
 * configuration. A second instance built on the same preferences reads the saved language back.
 */
package hu.belmevo.apploader;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The content language: with none chosen the start asks for one; the chosen one is kept for the
 * next starts and applied to the app's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferredLanguageTest {

    /**
     * Captured when the test instance is built, before any test body runs. restoreLocale puts this
     * JVM default locale back so a changed default does not leak into later tests.
     */
    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void aChosenLanguageIsKeptAndApplied() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        PreferredLanguageImpl language = new PreferredLanguageImpl(preferences);
        assertTrue(language.isUnset());

        language.setLanguage("de");
        // initialize is called after setLanguage, so it applies "de" to the app's resources rather
        // than the unset state.
        language.initialize(app);

        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
        // A second instance over the same preferences plays the next start: it can only know the
        // language through what the first one saved.
        PreferredLanguageImpl nextStart = new PreferredLanguageImpl(preferences);
        assertFalse(nextStart.isUnset());
        assertEquals("de", nextStart.getLanguage());
    }
}
