// Stands in for Crashlytics (the Fabric crash-reporting kit); a plain stand-in whose core writes to
// the Android log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public final CrashlyticsCore core = new CrashlyticsCore();

    /**
     * The kit given to Fabric.with, or null before then.
     */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(String msg) {
        core().log(msg);
    }

    public static void logException(Throwable throwable) {
        core().logException(throwable);
    }

    private static CrashlyticsCore core() {
        Crashlytics crashlytics = getInstance();
        return crashlytics != null ? crashlytics.core : new CrashlyticsCore();
    }
}
