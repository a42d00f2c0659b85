package com.dordalix.sdk.download;

import android.graphics.Bitmap;
import android.util.Log;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.util.BitmapCache;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Works on the resources coming in from the download queue, downloads their
 * files and then delivers a cached Bitmap or hands the resource on to the
 * decode queue.
 */
public class ImageDownloader extends ImageDecodeTask {

    // URLs that answered with HTTP 403 or 404 already this run.
    private final Set<String> failedUrls = new HashSet<>();

    /**
     * Used for every download with no listener and a cancel condition that never holds.
     */
    private final DownloadFactory downloadJobFactory;

    private final ResourceQueue decodeQueue;
    // Shared download buffer, held softly so it can be reclaimed when memory runs low.
    private SoftReference<byte[]> bufferRef;

    @Inject
    public ImageDownloader(BitmapCache cache, DownloadFactory downloadJobFactory, EventBus bus,
                           RemoteImageOwnerProxy owner, @Named("IMAGE_DOWNLOAD_QUEUE") ResourceQueue downloadQueue,
                           @Named("IMAGE_DECODER_QUEUE") ResourceQueue decodeQueue) {
        super(cache, downloadQueue, owner, bus);
        this.downloadJobFactory = downloadJobFactory;

        this.decodeQueue = decodeQueue;
    }

    @Override
    protected void decodeBitmap(Resource resource) throws Exception {
        // When shouldSkip holds there is nothing to download; the bitmap is delivered from cache
        // or the resource is sent to the decode queue.
        if (shouldSkip(resource)) {
            loadCachedBitmap(resource);
            return;
        }
        downloadWithParent(resource);
    }

    private void loadCachedBitmap(Resource resource) {
        loadBitmapOrQueue(resource, resource.getUrl());
    }

    private void loadBitmapOrQueue(Resource resource, String url) {
        // Without a referent there is nobody to deliver to, so the resource is dropped here.
        if (resource.getReferent() != null) {
            // Use the cached bitmap for the URL if there is one
            Bitmap bitmap = cache.get(url);
            if (bitmap != null) {
                deliverBitmap(resource, bitmap);
            } else {
                // Essentially moves this resource to the decode queue
                decodeQueue.add(resource);
            }
        }
    }

    private void downloadWithParent(Resource resource) throws Exception {
        // Check if we already have a cached parent for this resource
        final String cachedParentUrl = findCachedParentUrl(resource);
        // A copy is queued rather than the resource itself, so the queue holds a separate object
        // while this one is used for the parent's bitmap.
        if (cachedParentUrl != null) {
            // Queue a new copy of this resource for the future.
            queue.add(resource.copy());
            loadBitmapOrQueue(resource, cachedParentUrl);
        } else {
            // No usable parent, so download the resource itself
            downloadFresh(resource);
        }
    }

    private String findCachedParentUrl(Resource resource) {
        String cachedParentUrl = null;
        Resource parent = resource.getParent();
        // Have we already decoded a smaller resource that we can use for early presentation?
        if (parent != null) {
            if (shouldSkip(parent)) {
                cachedParentUrl = parent.getUrl();
            }
        }
        return cachedParentUrl;
    }

    private void downloadFresh(Resource resource) throws Exception {
        // The path serves as the download URL and as the key of failed URLs.
        String url = resource.getPath();
        // URLs that already answered 403 or 404 this run are not requested again.
        if (!isFailed(url)) {
            File localFile = resource.getFile();
            startJob(localFile, url);
            // Run after the download so the new file is either delivered from cache or passed to
            // the decode queue.
            loadCachedBitmap(resource);
        }
    }

    private boolean isFailed(String url) {
        return failedUrls.contains(url);
    }

    private void startJob(File localFile, String url) throws Exception {
        // Blocks this worker until the download ends; an HttpStatusException reaches
        // logDecodeError.
        downloadJobFactory.createDownload(localFile, url, null, Conditions.NEVER)
                .download(getBuffer());
    }

    /**
     * Lazily instantiates the download buffer. The buffer will be garbage
     * collected if memory runs low.
     *
     * @return a buffer to use with an incoming stream
     */
    private byte[] getBuffer() {
        byte[] buffer = null;
        if (bufferRef != null) {
            buffer = bufferRef.get();
        }
        if (buffer == null) {
            // One 8192-byte buffer is reused for every download by this worker once allocated.
            buffer = new byte[8192];
            bufferRef = new SoftReference<>(buffer);
        }
        return buffer;
    }

    /**
     * On an HTTP error remember URLs that are not available and queue the
     * parent resource instead when it is not available yet.
     */
    @Override
    protected void logDecodeError(Resource resource, Throwable throwable) {
        if (throwable instanceof HttpStatusException) {
            handleHttpError(resource, (HttpStatusException) throwable);
        } else {
            super.logDecodeError(resource, throwable);
        }
    }

    private void handleHttpError(Resource resource, HttpStatusException e) {
        int status = e.getStatusCode();
        // The resource path is used as the URL here, so failedUrls is keyed by it.
        String url = resource.getPath();
        if (isNotFound(status)) {
            failedUrls.add(url);
        }
        Log.d(tag, "Could not download: " + url + " HTTP " + status);
        Resource parent = resource.getParent();
        // Falling back to the parent gives a smaller image to show when the full one cannot be
        // downloaded.
        if (null != parent && !shouldSkip(parent)) {
            Log.d(tag, "Trying to download: " + parent + " instead ");
            queue.add(parent.copy());
        }
    }

    private boolean isNotFound(int status) {
        // Both 403 and 404 are treated as permanent for the run; other statuses may be retried.
        return 404 == status || 403 == status;
    }

}
