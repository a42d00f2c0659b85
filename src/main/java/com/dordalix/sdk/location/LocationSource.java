/*
 * Contract for a source that reports its accuracy and accepts a LocationSnapper callback.
 */
package com.dordalix.sdk.location;

import com.dordalix.sdk.geo.LocationSnapper;

public interface LocationSource {
    float getAccuracy();

    void setGeoListener(LocationSnapper callback);
}
