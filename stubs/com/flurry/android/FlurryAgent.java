// Stands in for Flurry Analytics' FlurryAgent (not on Maven Central); a plain stand-in that writes
// sessions and events to the Android log instead of sending them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        // The apiKey is ignored here; Flurry uses it to tell which app the session belongs to.
        Log.i(TAG, "session started: " + context);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended: " + context);
    }

    public static void logEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.i(TAG, eventName + " " + parameters);
    }
}
