/*
 * Stand-in for the Optimizely SDK's name and device helpers (classic Android SDK, not available;
 * the SDK code imports them as core, device and utils NameUtils: one class here). A run is never
 * a dry run and the SDK is never blocked by a recorded crash (the crash recorder is not there).
 */
package com.optimizely.core;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.OptimizelySdk;
import com.optimizely.k.e;

public class NameUtils {

    public static boolean isDryRun(@Nullable Context context) {
        return false;
    }

    public static boolean isDisabledByCrash(@NonNull OptimizelySdk sdk, @NonNull e sdkInfo) {
        return false;
    }

    public static boolean shouldDeferSync(@Nullable Context context) {
        return false;
    }

    /**
     * The event name a view is reported under in the editor.
     */
    @NonNull
    public static String toEventName(@NonNull String viewName) {
        return viewName;
    }

    @NonNull
    public static String getPlatformName() {
        return "android";
    }

    @NonNull
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    @NonNull
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @NonNull
    public static String getBundleIdentifier(@NonNull Context context) {
        return context.getPackageName();
    }

    public static boolean isAppStoreBuild(@NonNull Context context) {
        return "com.android.vending".equals(
                context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }
}
