/*
 * Contract for a purchase step that reports progress and status to two listeners, can be halted
 * through a stop condition, and also serves restores via isRestore.
 */
package com.dordalix.sdk.store;

import java.io.IOException;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.ramp.IntListener;

public interface PurchaseCallback {

    boolean isReady();

    void purchase(IntListener progressListener,
          IntListener statusListener, Condition stopCondition, boolean isRestore)
            throws IOException, InterruptedException, HttpStatusException, DownloadSizeException;

}
