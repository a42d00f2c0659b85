/*
 * Fixed at construction to whether the device's SDK_INT is at least the required level, and never
 * checked again afterwards.
 */
package com.dordalix.sdk.condition;

import android.os.Build.VERSION;

class SdkVersionCondition extends ConstantCondition {

    SdkVersionCondition(int requiredVersion) {
        super(isSdkAtLeast(requiredVersion));
    }

    private static boolean isSdkAtLeast(int requiredVersion) {
        return VERSION.SDK_INT >= requiredVersion;
    }
}
