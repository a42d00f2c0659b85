// Stands in for Google Analytics v4's GoogleAnalytics (Play services, not on Maven Central); a plain
// stand-in that hands out trackers which write their hits to the Android log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        // The context is ignored here; the library keeps the application context.
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
