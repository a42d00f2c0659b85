/*
 * Reports whether location is on by reading the secure LOCATION_MODE setting, available from API
 * 19. A missing setting counts as off, so any mode other than LOCATION_MODE_OFF satisfies the
 * condition. The setting is read on each call.
 */
package com.dordalix.sdk.condition;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.provider.Settings.Secure;
import android.provider.Settings.SettingNotFoundException;

import javax.inject.Inject;

public class LocationsEnabledFromKitKat implements Condition {
    private final ContentResolver contentResolver;

    @Inject
    public LocationsEnabledFromKitKat(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    @TargetApi(19)
    public boolean isSatisfied() {
        int locationMode = Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Secure.getInt(
                    contentResolver, Secure.LOCATION_MODE);
        } catch (SettingNotFoundException e) {
            locationMode = Secure.LOCATION_MODE_OFF;
        }
        return locationMode != Secure.LOCATION_MODE_OFF;
    }
}
