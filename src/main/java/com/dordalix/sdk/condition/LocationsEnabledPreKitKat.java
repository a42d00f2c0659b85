/*
 * Reports whether location is on from the older LOCATION_PROVIDERS_ALLOWED secure setting. The
 * condition holds when that setting's string is neither null nor empty, and it is read again on
 * each call.
 */
package com.dordalix.sdk.condition;

import android.content.ContentResolver;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import javax.inject.Inject;

public class LocationsEnabledPreKitKat implements Condition {
    private final ContentResolver contentResolver;

    @Inject
    public LocationsEnabledPreKitKat(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public boolean isSatisfied() {
        String locationProvidersAllowed = Secure.getString(
                contentResolver, Secure.LOCATION_PROVIDERS_ALLOWED);

        return !TextUtils.isEmpty(locationProvidersAllowed);
    }

}
