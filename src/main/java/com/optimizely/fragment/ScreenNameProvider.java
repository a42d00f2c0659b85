/*
 * Supplies a custom screen name; null lets FragmentNames build one from class names.
 */
package com.optimizely.fragment;

public interface ScreenNameProvider {

    String getScreenName();
}
