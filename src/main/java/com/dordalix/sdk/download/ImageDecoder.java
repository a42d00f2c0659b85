package com.dordalix.sdk.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.util.BitmapCache;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Decodes the local files of queued resources into Bitmaps and delivers them
 * to the resource's referent. When the resource itself is not available its
 * parent is decoded instead.
 */
public class ImageDecoder extends ImageDecodeTask {

    private final FileSystem fileCache;

    @Inject
    public ImageDecoder(
            BitmapCache threadPool,
            @Named("IMAGE_DECODER_QUEUE") ResourceQueue decodeQueue,
            RemoteImageOwnerProxy owner,
            EventBus bus,
            FileSystem fileCache) {
        super(threadPool, decodeQueue, owner, bus);

        this.fileCache = fileCache;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeBitmap(Resource resource) throws Exception {
        Object image = resource.getReferent();
        // Nothing is waiting for the image, so decoding would be wasted work.
        if (null == image) {
            return;
        }
        Resource decodeResource = resource;
        if (!shouldSkip(decodeResource)) {
            decodeResource = decodeResource.getParent();
            if (decodeResource == null || !shouldSkip(decodeResource)) {
                return;
            }
        }
        Bitmap bitmap = getOrDecodeBitmap(decodeResource);
        deliverBitmap(resource, bitmap);
    }

    /**
     * Returns the cached bitmap for the resource, decoding it from its file
     * and caching it when it is missing.
     */
    private Bitmap getOrDecodeBitmap(Resource resource) throws IOException {
        // The cache is keyed by URL, so a parent's bitmap is stored under the parent's URL and
        // reused by every child that falls back to it.
        Bitmap bitmap;
        String url = resource.getUrl();
        bitmap = cache.get(url);
        if (null == bitmap) {
            bitmap = decodeFromFile(resource);
            cache.put(url, bitmap);
        }
        return bitmap;
    }

    /**
     * Decode from the file in cache. If the file doesnt check out remove it so
     * future loads don't collect the file in a loop.
     *
     * @throws IOException If the file doesnt check out or fails to parse to a Bitmap
     */
    private Bitmap decodeFromFile(Resource resource) throws IOException {
        File localFile = resource.getFile();
        // A failing open throws before the try, so there is no stream to close.
        InputStream in = new BufferedInputStream(fileCache.openInputStream(localFile));
        try {
            Bitmap bitmap = decodeStream(in, resource.getOptions());
            return checkDecoded(localFile, bitmap);
        } finally {
            try {
                // A close failure is ignored so it cannot hide the bitmap or the decode exception.
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Checks that the input bitmap is not null. If it is then deletes the origin file and throws.
     *
     * @param localFile local file
     * @param bitmap    bitmap
     * @return Original bitmap or thrown exception
     * @throws IOException an exception
     */
    private Bitmap checkDecoded(final File localFile, final Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            // Deleting the undecodable file means the next request downloads it again instead of
            // failing on the same bytes each time.
            fileCache.delete(localFile);
            throw new IOException("Failed to decode " + localFile);
        }
        return bitmap;
    }

    /**
     * Decodes a bitmap from the stream with the given options.
     */
    Bitmap decodeStream(InputStream in, BitmapFactory.Options options) {
        // Package-private, so it can be overridden to avoid the platform decoder.
        return BitmapFactory.decodeStream(in, null, options);
    }
}
