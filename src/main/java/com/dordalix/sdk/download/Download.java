/*
 * Contract for a single download. It can run either with or without a caller-supplied copy buffer.
 * It has setters for connection and read timeouts, and a validator string that is read back after
 * a run.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface Download {

    void download() throws HttpStatusException, DownloadSizeException, FileNotFoundException, IOException,
            InterruptedException;

    void download(byte[] buffer) throws HttpStatusException, DownloadSizeException, FileNotFoundException, IOException,
            InterruptedException;

    void setConnectTimeout(int connectTimeout);

    void setReadTimeout(int readTimeout);

    String getValidator();
}
