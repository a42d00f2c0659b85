// Stands in for Crashlytics' CrashlyticsCore (crash reports sent to Fabric); a plain stand-in that
// writes what it is given to the Android log.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "CrashlyticsCore";

    public void log(String msg) {
        Log.i(TAG, msg);
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "logged exception", throwable);
    }

    public void setString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public void setBool(String key, boolean value) {
        Log.i(TAG, key + " = " + value);
    }
}
