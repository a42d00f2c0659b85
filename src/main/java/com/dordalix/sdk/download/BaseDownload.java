/*
 * Template for fetching one URL into a file over HttpURLConnection. download opens a connection
 * with the configured timeouts and redirects followed, lets the subclass add request headers, then
 * reads and checks the response, and disconnects even when a step throws. readResponse streams the
 * body into a file the subclass picks. It reports progress about every hundredth of the length and
 * checks the cancel condition after each chunk. It then renames that file onto the destination.
 * Subclasses choose the working file, the request headers and the cleanup through the three
 * abstract hooks.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

abstract class BaseDownload implements Download {

    protected final FileSystem fileStore;

    protected final NetworkProxy httpClient;

    protected final File destination;

    protected final String url;

    protected final IntListener progressListener;

    protected final Condition cancelCondition;

    /**
     * Milliseconds. openConnection reads it, so a change affects only connections opened
     * afterwards.
     */
    private int connectTimeout = 5000;

    /**
     * Zero until set, which HttpURLConnection treats as no read timeout at all.
     */
    private int readTimeout;

    /**
     * Copy buffer kept across calls. It is null until download(byte[]) supplies one or getBuffer
     * allocates one.
     */
    private byte[] buffer;

    /**
     * Version tag of the last response read. It stays null until readResponse has run.
     */
    private String validator;

    BaseDownload(FileSystem fileStore, NetworkProxy httpClient, File destination, String url, IntListener progressListener, Condition cancelCondition) {
        this.fileStore = fileStore;
        this.httpClient = httpClient;
        this.destination = destination;
        this.url = url;
        this.progressListener = progressListener;
        this.cancelCondition = cancelCondition;
    }

    @Override
    public void download() throws HttpStatusException, DownloadSizeException, FileNotFoundException, IOException,
            InterruptedException {
        HttpURLConnection connection = openConnection();

        try {
            configureRequest(connection);

            readResponse(connection);
        } finally {
            connection.disconnect();
        }

    }

    @Override
    public void download(byte[] buffer) throws HttpStatusException, DownloadSizeException, FileNotFoundException,
            IOException, InterruptedException {
        // The buffer stays in the field, so later plain download() calls reuse it too.
        this.buffer = buffer;
        this.download();
    }

    protected void readResponse(HttpURLConnection connection) throws IOException, HttpStatusException,
            DownloadSizeException, FileNotFoundException, InterruptedException {
        // getResponseCode sends the request. verifyServer runs on that live response before the
        // status is judged.
        int status = connection.getResponseCode();
        httpClient.verifyServer(url, connection);

        checkResponseCode(status);

        this.validator = readETag(connection);

        int total = connection.getContentLength();

        // Unknown length: assume an upper bound for the space check
        if (total < 0) {
            // 50,000,000 bytes is both the space reserved and the total handed to the progress
            // listener.
            total = 50000000;
        }

        fileStore.ensureSpace(total);
        // An update fires each time about 1% of total more has arrived. Example: total 50,000,000
        // gives goal 500,000; with full 65,536-byte reads, the eighth read brings increment to
        // -24,288, reports, and leaves 475,712. When total is below 100, goal is 0 and every read
        // reports.
        int goal = total / 100;

        if (progressListener != null) {
            progressListener.update(total, 0);
        }

        InputStream in = connection.getInputStream();

        try {
            File file = getDestination(connection);

            OutputStream out = fileStore.openOutputStream(file, true);

            try {
                int read;
                int incrementTotal = 0;
                int increment = goal;

                byte[] buffer = getBuffer();

                while ((read = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                    out.flush();

                    increment -= read;
                    incrementTotal += read;

                    // The check comes after the chunk is written, so the bytes read so far are
                    // already in the file when InterruptedException is thrown.
                    checkCancelled();

                    if (increment <= 0) {
                        if (progressListener != null) {
                            progressListener.update(total, incrementTotal);
                        }

                        increment += goal;
                    }
                }
            } finally {
                out.close();
            }

            // The file moves onto the destination only after the whole body was copied.
            // prepareDestination then runs a second time as cleanup.
            fileStore.rename(file, destination);
            prepareDestination();
        } finally {
            in.close();
        }

    }

    /**
     * A 64 KiB buffer is allocated once, on first use, and kept.
     */
    protected byte[] getBuffer() {

        if (buffer == null) {
            buffer = new byte[0x10000];
        }

        return buffer;
    }

    protected void checkResponseCode(int status) throws HttpStatusException {
        if (status != HttpURLConnection.HTTP_OK) {
            throw new HttpStatusException(status, url);
        }

        // Only a 200 reaches this hook, so subclasses can discard stale state before any body is
        // written.
        prepareDestination();
    }

    protected abstract File getDestination(HttpURLConnection connection);

    protected abstract void prepareDestination();

    protected abstract void configureRequest(HttpURLConnection connection);

    /**
     * Timeouts are read from the fields at this moment, and redirects are left to the connection
     * itself.
     */
    protected HttpURLConnection openConnection() throws IOException {
        HttpURLConnection connection = httpClient.openConnection(url);

        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setInstanceFollowRedirects(true);

        return connection;
    }

    @Override
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Cancellation leaves readResponse as an exception, so its finally blocks still close both
     * streams and download still disconnects.
     */
    protected void checkCancelled() throws InterruptedException {
        if (this.cancelCondition.isSatisfied()) {
            throw new InterruptedException();
        }
    }

    protected String readETag(HttpURLConnection connection) {
        return this.httpClient.readVersion(connection);
    }

    @Override
    public String getValidator() {
        return validator;
    }
}
