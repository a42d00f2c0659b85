/*
 * Static helpers: one forwards a permission check to ContextCompat, and the other merges
 * permission collections.
 */
package com.dordalix.sdk.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Permission helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as ContextCompat does.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * One collection of every permission in the sets, each once, in first-seen order.
     */
    @SafeVarargs
    public static Collection<String> merge(Collection<String>... sets) {
        // LinkedHashSet drops duplicates and keeps insertion order. A null collection among the
        // sets throws NullPointerException.
        Set<String> merged = new LinkedHashSet<>();
        for (Collection<String> set : sets) {
            merged.addAll(set);
        }
        return merged;
    }
}
