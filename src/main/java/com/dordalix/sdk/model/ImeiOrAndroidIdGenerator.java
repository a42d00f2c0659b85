/*
 * Prefers the telephony device ID. It falls back to AndroidIdGenerator when there is no manager,
 * the phone type is NONE, any Throwable is thrown, or the ID is empty. Only the fallback carries
 * the "A#" prefix.
 */
package com.dordalix.sdk.model;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImeiOrAndroidIdGenerator implements DeviceProvider.DeviceIdSource {

    private final Provider<TelephonyManager> telephonyManagerProvider;
    private final AndroidIdGenerator androidIdGenerator;

    @Inject
    public ImeiOrAndroidIdGenerator(Provider<TelephonyManager> telephonyManagerProvider,
                                    AndroidIdGenerator androidIdGenerator) {
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.androidIdGenerator = androidIdGenerator;
    }

    @Override
    public String generate() {
        String result = null;
        try {
            // The manager is obtained inside the try, so a failure from the provider itself also
            // leads to the fallback.
            TelephonyManager telephonyManager = telephonyManagerProvider.get();
            if (telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                result = telephonyManager.getDeviceId();
            }
        } catch (Throwable e) {
            result = null;
        }
        // Covers both null and the empty string.
        if (TextUtils.isEmpty(result)) {
            result = androidIdGenerator.generate();
        }
        return result;
    }
}
