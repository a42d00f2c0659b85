/*
 * Holds one POI id and builds its content URI through ProviderContract.buildPoiUri on every getUri
 * call.
 */
package com.dordalix.sdk.poi.uri;

import android.net.Uri;

import com.dordalix.sdk.ProviderContract;

public class PoiRef {
    private final long id;

    public PoiRef(long id) {
        this.id = id;
    }

    public Uri getUri() {
        return ProviderContract.buildPoiUri(id);
    }
}
