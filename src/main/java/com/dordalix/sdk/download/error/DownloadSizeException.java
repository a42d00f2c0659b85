/*
 * Carries a download size inside an IOException, so handlers that catch IOException also catch it.
 */
package com.dordalix.sdk.download.error;

import java.io.IOException;

public class DownloadSizeException extends IOException {
    private final long size;

    public DownloadSizeException(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
