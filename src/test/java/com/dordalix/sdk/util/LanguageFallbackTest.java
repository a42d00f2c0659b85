/*
 * Checks LanguageFallback built with "en" as its primary language: selectLanguage and resolve pick
 * from the offered list for a wanted language, and chooseLanguage wants the device's default
 * locale.
 */
package com.dordalix.sdk.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

/**
 * The language content is downloaded in: the wanted one, else the primary one, else the first
 * one offered.
 */
public class LanguageFallbackTest {

    private final LanguageFallback fallback = new LanguageFallback("en");

    @Test
    public void wantedLanguageWinsWhenOffered() {
        // resolve gives the same answer as selectLanguage when the wanted language is offered.
        assertEquals("de", fallback.selectLanguage(Arrays.asList("en", "de"), "de"));
        assertEquals("de", fallback.resolve(Arrays.asList("en", "de"), "de"));
    }

    @Test
    public void fallsBackToPrimaryThenToFirstOffered() {
        assertEquals("en", fallback.selectLanguage(Arrays.asList("fr", "en"), "de"));
        // Neither "de" nor the primary "en" is offered, so the list's first entry wins; list order
        // decides.
        assertEquals("fr", fallback.selectLanguage(Arrays.asList("fr", "it"), "de"));
    }

    @Test
    public void keepsWantedLanguageWhenNothingIsOffered() {
        // With nothing offered, the wanted language comes back unchanged instead of null.
        assertEquals("de", fallback.selectLanguage(Collections.<String>emptyList(), "de"));
    }

    @Test
    public void chooseLanguageWantsTheUsersLanguage() {
        Locale saved = Locale.getDefault();
        // chooseLanguage reads the JVM default locale, so the test swaps it and restores it in
        // finally to keep other tests unaffected.
        try {
            Locale.setDefault(new Locale("it"));
            assertEquals("it", fallback.chooseLanguage(Arrays.asList("en", "it")));
            Locale.setDefault(new Locale("hu"));
            // "hu" isn't offered, so the primary "en" wins even though "it" comes first.
            assertEquals("en", fallback.chooseLanguage(Arrays.asList("it", "en")));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
