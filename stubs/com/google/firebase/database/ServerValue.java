/*
 * Stand-in for the Firebase Realtime Database client (not available): placeholder values that the
 * in-memory tree fills in when they are written.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Lacks Firebase's ServerValue.increment().
 */
public class ServerValue {

    /** Replaced by the current time in milliseconds when it is written (REST placeholder form). */
    public static final Map<String, String> TIMESTAMP =
            Collections.unmodifiableMap(Collections.singletonMap(".sv", "timestamp"));

    private ServerValue() {
    }
}
