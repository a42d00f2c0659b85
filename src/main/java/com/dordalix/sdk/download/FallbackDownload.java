/*
 * Runs a primary download and, if it throws any exception, switches to the fallback and runs that,
 * with the same buffer. The switch is stored in the primary field, so later calls and getValidator
 * also go to the fallback. Timeouts are applied to both downloads.
 */
package com.dordalix.sdk.download;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;

public class FallbackDownload implements Download {

    private byte[] buffer;

    protected Download primary;

    private final Download fallback;

    public FallbackDownload(Download primary, Download fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public void download() throws HttpStatusException, DownloadSizeException, FileNotFoundException, IOException,
            InterruptedException {
        try {
            primary.download(buffer);
        } catch (Exception e) {
            // The primary's exception is dropped, and the fallback's own exception, if any,
            // reaches the caller.
            primary = fallback;
            primary.download(buffer);
        }
    }

    @Override
    public void download(byte[] buffer) throws HttpStatusException, DownloadSizeException, FileNotFoundException,
            IOException, InterruptedException {
        // The buffer stays for later download() calls. With none set, null is passed on.
        this.buffer = buffer;
        this.download();
    }

    @Override
    public void setConnectTimeout(int connectTimeout) {
        primary.setConnectTimeout(connectTimeout);
        fallback.setConnectTimeout(connectTimeout);
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        primary.setReadTimeout(readTimeout);
        fallback.setReadTimeout(readTimeout);
    }

    @Override
    public String getValidator() {
        return primary.getValidator();
    }

}
