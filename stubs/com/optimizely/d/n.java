/*
 * Stand-in for an Optimizely SDK helper under its minified name (classic Android SDK, not
 * available): the version name of the app the SDK runs in, for the SDK info provider (k.e).
 */
package com.optimizely.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.optimizely.OptimizelySdk;

public class n {

    @NonNull
    public static String a(@NonNull OptimizelySdk sdk) {
        Context context = sdk.getContext();
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
