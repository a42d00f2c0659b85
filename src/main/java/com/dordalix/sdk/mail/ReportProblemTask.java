/*
 * Runnable report task that can be pointed at a bundle or a POI before run() is called.
 */
package com.dordalix.sdk.mail;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.poi.PoiRecord;

public interface ReportProblemTask extends Runnable {
    void reportBundle(Bundle2 bundle);

    void reportPoi(PoiRecord poi);

}
