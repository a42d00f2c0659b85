/*
 * Builds a device ID from the platform's Settings.Secure ANDROID_ID with an "A#" prefix. The
 * prefix is added unconditionally, so a null lookup yields "A#null" rather than null.
 */
package com.dordalix.sdk.model;

import android.content.ContentResolver;
import android.provider.Settings;

import javax.inject.Inject;

public class AndroidIdGenerator implements DeviceProvider.DeviceIdSource {

    private final ContentResolver contentResolver;

    @Inject
    public AndroidIdGenerator(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public String generate() {
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        return "A#" + androidId;
    }
}
