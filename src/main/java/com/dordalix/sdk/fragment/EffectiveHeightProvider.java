/*
 * Contract for objects that report an effective height as an int.
 */
package com.dordalix.sdk.fragment;

public interface EffectiveHeightProvider {
    int getEffectiveHeight();
}
