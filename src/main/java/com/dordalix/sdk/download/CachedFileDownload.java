/*
 * Resumable download whose partial bodies live in a directory beside the destination, named by the
 * hex MD5 of the URL. Each partial file is named after the response's quoted ETag or, failing
 * that, LM_ plus its Last-Modified time in milliseconds. configureRequest picks a partial file and
 * asks only for the remaining bytes, provided the server still has that version. A 206 keeps
 * writing into that file. A 200 clears the directory and starts a new file. After a complete copy
 * the file is renamed onto the destination and the directory is deleted.
 */
package com.dordalix.sdk.download;

import android.text.TextUtils;
import android.util.Log;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;
import org.springframework.util.ObjectUtils;

public class CachedFileDownload extends BaseDownload {

    private static final String TAG = CachedFileDownload.class.getCanonicalName();

    // Partial downloads of this URL, named after their ETag or last-modified time
    private final File cacheDirectory;

    /**
     * Partial file for this attempt. It is cleared when the response is not 206, so getDestination
     * then names a fresh one.
     */
    private File resumeFile;

    CachedFileDownload(FileSystem fileStore, NetworkProxy httpClient, File destination, String url,
                       IntListener progressListener, Condition cancelCondition) {
        super(fileStore, httpClient, destination, url, progressListener, cancelCondition);

        cacheDirectory = new File(destination.getParentFile(), computeHash());
    }

    @Override
    protected void configureRequest(HttpURLConnection connection) {
        this.resumeFile = findPartialFile();

        if (resumeFile != null) {

            // If-Range makes the server send 206 for the range only while the validator still
            // matches, and a full 200 otherwise. Example: a 4096-byte partial named abc sends
            // If-Range: "abc" and Range: bytes=4096-.
            if (fileStore.exists(resumeFile)) {
                connection.setRequestProperty("If-Range", getIfRangeValue());
                connection.setRequestProperty("Range", "bytes=" + fileStore.length(resumeFile) + '-');

                Log.d(TAG, "Trying to resume download " + this.url);
            }

        }

    }

    protected String getIfRangeValue() {
        return formatValidator(resumeFile.getName());
    }

    protected String formatValidator(String validator) {
        // ETag names are quoted again, while LM_ names turn back into an HTTP date. Example: LM_0
        // becomes Thu, 01 Jan 1970 00:00:00 GMT.
        return isLastModifiedName(validator) ? toHttpDate(validator) : '"' + validator + '"';
    }

    protected String toHttpDate(String lastModified) {
        lastModified = lastModified.substring("LM_".length());
        return DateUtils.formatDate(new Date(Long.parseLong(lastModified)));
    }

    protected boolean isLastModifiedName(String validator) {
        return validator.startsWith("LM_");
    }

    /**
     * Takes the first child in listing order that is not the no-media file. It returns null when
     * the listing is null or empty, or holds only that file.
     */
    protected File findPartialFile() {
        File[] children = this.fileStore.listChildren(cacheDirectory);

        if (!ObjectUtils.isEmpty(children)) {

            File noMediaFile = this.fileStore.getNoMediaFile(cacheDirectory);

            for (File child : children) {

                if (!child.equals(noMediaFile)) {
                    return child;
                }

            }

        }

        return null;
    }

    private String computeHash() {
        try {
            MessageDigest hash = MessageDigest.getInstance("MD5");
            // A missing digest or charset is rethrown as IllegalStateException, which escapes the
            // constructor.
            hash.update(url.getBytes("UTF-8"));

            return org.braretro.util.Hex.encodeHex(hash.digest());

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

    }

    @Override
    protected void checkResponseCode(int status) throws HttpStatusException {
        // A 206 bypasses the parent check, so prepareDestination does not wipe the partial file
        // being resumed.
        if (status != HttpURLConnection.HTTP_PARTIAL) {
            resumeFile = null;
            super.checkResponseCode(status);
        } else {
            Log.d(TAG, "Receiving PARTIAL response");
        }

    }

    @Override
    protected File getDestination(HttpURLConnection connection) {

        // A file found in configureRequest wins on a partial response; otherwise a new name comes
        // from this response's headers.
        if (resumeFile == null) {
            resumeFile = new File(cacheDirectory, getFileName(connection));
        }

        return resumeFile;
    }

    protected String getFileName(HttpURLConnection connection) {
        String hash = connection.getHeaderField("ETag");

        // Only strong ETags qualify. A weak one such as W/"x" does not start with a quote and
        // falls back to the LM_ name.
        if (isQuotedETag(hash)) {
            String name = stripQuotes(hash);

            if (isPlainFileName(name)) {
                return name;
            }
        }

        return lastModifiedName(connection);
    }

    private static boolean isPlainFileName(String name) {
        // Rejects names that are not a single path segment inside the cache directory: empty, ".",
        // "..", any backslash, or anything File would split at a separator.
        return !TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name)
                && name.indexOf('\\') < 0 && name.equals(new File(name).getName());
    }

    protected String lastModifiedName(HttpURLConnection connection) {
        // getLastModified gives 0 when the header is absent, which yields LM_0.
        return "LM_" + connection.getLastModified();
    }

    protected String stripQuotes(String hash) {
        return hash.substring(1, hash.lastIndexOf('"'));
    }

    protected boolean isQuotedETag(String hash) {
        return !TextUtils.isEmpty(hash) && '"' == hash.charAt(0);
    }

    @Override
    protected void prepareDestination() {
        // Deletes every partial file of this URL. This runs when a 200 is accepted and again after
        // the rename.
        fileStore.deleteRecursively(cacheDirectory);
    }
}
