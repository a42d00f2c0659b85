/*
 * Derives a screen name for a fragment that implements ScreenNameProvider. resolveScreenName asks
 * findActivityClass for the hosting activity's class and returns null for anything that is not a
 * fragment. Otherwise it prefers the provider's own name and falls back to joining both simple
 * class names with combineNames.
 */
package com.optimizely.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class FragmentNames {

    @Nullable
    static String resolveScreenName(@NonNull ScreenNameProvider screenNameProvider) {
        // The running API level is passed in so findActivityClass can decide whether the framework
        // Fragment type may be checked.
        Class<?> activityClass = findActivityClass(screenNameProvider, Build.VERSION.SDK_INT);
        if (activityClass == null) {
            return null;
        }


        String screenName = screenNameProvider.getScreenName();
        if (screenName == null) {
            // With activity MainActivity and fragment HomeFragment this yields
            // "MainActivity>HomeFragment".
            screenName = combineNames(activityClass, screenNameProvider.getClass());
        }

        return screenName;
    }

    @SuppressLint("NewApi")
    @Nullable
    static Class<?> findActivityClass(@NonNull ScreenNameProvider screenNameProvider, int sdkInt) {
        Class<?> activityClass;
        // Framework fragments exist only from Honeycomb (API 11), so below that only the support
        // type is tested.
        if (sdkInt >= Build.VERSION_CODES.HONEYCOMB &&
                Fragment.class.isInstance(screenNameProvider)) {

            activityClass = ((Fragment) screenNameProvider).getActivity().getClass();
        } else if (android.support.v4.app.Fragment.class.isInstance(screenNameProvider)) {
            activityClass = ((android.support.v4.app.Fragment) screenNameProvider).getActivity().getClass();
        } else {
            return null;
        }
        return activityClass;
    }

    @NonNull
    static String combineNames(@NonNull Class<?> activityClass, @NonNull Class<?> fragmentClass) {
        return activityClass.getSimpleName() + ">" + fragmentClass.getSimpleName();
    }
}
