/*
 * Download with two modes, chosen by conditionalCondition on each call. In conditional mode it
 * runs only while the internet condition holds, sends the stored ETag as If-None-Match instead of
 * resume headers, and drops every exception. Otherwise it behaves as CachedFileDownload, and its
 * errors reach the caller. A 304 leaves the destination untouched. Any other response is read
 * through the parent, marks the download done and stores the response's tag for the URL.
 */
package com.dordalix.sdk.download;

import android.text.TextUtils;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;

public class ConditionalDownload extends CachedFileDownload implements ValidatableDownload {

    private final InternetAvailable internetAvailable;

    private final FileTagStore etagStore;

    private final Condition conditionalCondition;

    /**
     * Set once a non-304 response has been read. It is never reset, so it stays true for later
     * calls.
     */
    private boolean downloaded;

    ConditionalDownload(FileSystem fileStore, NetworkProxy httpClient, File destination, String url,
                        IntListener progressListener, InternetAvailable internetAvailable, FileTagStore etagStore,
                        Condition conditionalCondition, Condition cancelCondition) {
        super(fileStore, httpClient, destination, url, progressListener, cancelCondition);
        this.internetAvailable = internetAvailable;
        this.etagStore = etagStore;
        this.conditionalCondition = conditionalCondition;
    }

    private boolean isConditional() {
        return this.conditionalCondition.isSatisfied();
    }

    @Override
    public boolean isDownloaded() {
        return this.downloaded;
    }

    @Override
    public void download() throws HttpStatusException, DownloadSizeException, FileNotFoundException, IOException,
            InterruptedException {
        if (isConditional()) {
            try {
                // Without connectivity nothing is requested and downloaded keeps its previous
                // value.
                if (this.isNetworkAvailable()) {
                    super.download();
                }
            } catch (Exception e) {
                // Failures of a conditional download are ignored
            }
        } else {
            super.download();
        }
    }

    private boolean isNetworkAvailable() {
        return internetAvailable.isSatisfied();
    }

    @Override
    protected void configureRequest(HttpURLConnection connection) {
        if (isConditional()) {
            String tag = etagStore.getTag(url);

            if (!TextUtils.isEmpty(tag)) {
                // With no stored tag the request carries no condition, and the server sends the
                // full body.
                connection.setRequestProperty("If-None-Match", tag);
            }
        } else {
            super.configureRequest(connection);
        }
    }

    @Override
    protected void readResponse(HttpURLConnection connection) throws IOException, HttpStatusException,
            DownloadSizeException, FileNotFoundException, InterruptedException {
        // getResponseCode sends the request. A 304 skips the parent, so verifyServer, the progress
        // listener and the validator are all left alone.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_NOT_MODIFIED) {
            super.readResponse(connection);
            downloaded = true;

            String tag = readETag(connection);

            // A null tag leaves any previously stored tag for the URL in place.
            if (tag != null) {
                etagStore.putTag(url, tag);
            }

        }
    }
}
