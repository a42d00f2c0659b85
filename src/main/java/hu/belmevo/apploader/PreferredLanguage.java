package hu.belmevo.apploader;

import android.content.Context;

/**
 * Contract for loading a named bundle; initialize takes the Context to use.
 */
public interface PreferredLanguage {
    void initialize(Context context);

    void loadBundle(String bundleName);

    boolean isLoaded();

    String getBundleName();
}
