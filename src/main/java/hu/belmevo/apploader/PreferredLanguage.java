/*
 * Contract only; isUnset reports whether a language is chosen yet, and initialize needs a Context.
 */
package hu.belmevo.apploader;

import android.content.Context;

/**
 * The preferred language: stored, read back, and applied by initialize with the Context to use.
 */
public interface PreferredLanguage {
    void initialize(Context context);

    void setLanguage(String language);

    boolean isUnset();

    String getLanguage();
}
