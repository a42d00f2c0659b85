/*
 * Chooses a language by ordered fallback; chooseLanguage and resolve both go through
 * selectLanguage and differ only in where the wanted language comes from.
 */
package com.dordalix.sdk.util;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Picks the language to download content in from the languages the content offers: the wanted
 * language when offered, else the app's primary language, else the first one offered.
 */
public class LanguageFallback {

    private final String primaryLanguage;

    @Inject
    public LanguageFallback(@Named("PRIMARY_LANG") String primaryLanguage) {
        this.primaryLanguage = primaryLanguage;
    }

    /**
     * Falls back for the user's language, which is the default locale's.
     */
    public String chooseLanguage(List<String> available) {
        // Locale.getDefault() changes when PermissionUtil.applyLanguage sets a new default, so the
        // result follows the language applied there.
        return selectLanguage(available, Locale.getDefault().getLanguage());
    }

    public String resolve(List<String> available, String wanted) {
        return selectLanguage(available, wanted);
    }

    /**
     * With nothing offered the wanted language is kept.
     */
    public String selectLanguage(List<String> available, String wanted) {
        if (available == null || available.isEmpty() || available.contains(wanted)) {
            return wanted;
        }
        // Example: offered [de, fr] and wanted en; with primary fr the result is fr, and with
        // primary it the result is de.
        if (available.contains(primaryLanguage)) {
            return primaryLanguage;
        }
        return available.get(0);
    }
}
