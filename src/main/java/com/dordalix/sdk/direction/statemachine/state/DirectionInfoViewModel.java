/*
 * Holds the panel's persisted maximized flag and an in-memory ready flag. Maximized is read from
 * SharedPreferences under prefMaximized, defaulting to true, and each setMaximized writes it back
 * synchronously with commit; ready starts true and is never stored.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class DirectionInfoViewModel {

    private final SharedPreferences preferences;

    private boolean maximized;
    private boolean ready;

    @Inject
    public DirectionInfoViewModel(final SharedPreferences pref) {
        preferences = pref;

        maximized = pref.getBoolean("prefMaximized", true);
        ready = true;
    }

    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
        preferences.edit().putBoolean("prefMaximized", maximized).commit();
    }

    public boolean isMaximized() {
        return maximized;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
