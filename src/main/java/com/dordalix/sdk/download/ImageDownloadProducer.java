package com.dordalix.sdk.download;

import android.graphics.Bitmap;
import android.widget.ImageView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.threading.ProxyFactory;
import com.dordalix.sdk.util.BitmapCache;
import com.dordalix.sdk.util.BlockingQueue;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Produces download tasks by dispatching to either the decoder or the
 * downloader QUEUE as necessary.
 */
public class ImageDownloadProducer {

    // Proxy that forwards load requests to the default producer.
    private final ImageDownloadCallback delegate;

    @Inject
    public ImageDownloadProducer(BitmapCache bitmapCache,
                                 RemoteImageOwnerProxy proxy,
                                 @Named("IMAGE_DOWNLOAD_QUEUE") ResourceQueue downloadQueue,
                                 @Named("IMAGE_DECODER_QUEUE") ResourceQueue decodeQueue) {
        // Every load goes through a proxy made by createMainProxy, so the ImageView tagging in the
        // default producer happens through it rather than on the caller's thread directly.
        delegate = ProxyFactory.createMainProxy(new DefaultImageDownloadProducer(bitmapCache, downloadQueue, decodeQueue, proxy), ImageDownloadCallback.class);
    }

    public void produce(Resource resource, Object owner) {
        delegate.load(resource, owner);
    }

    public interface ImageDownloadCallback {

        public void load(Resource resource, Object owner);

    }

    private static class DefaultImageDownloadProducer implements ImageDownloadCallback {

        private final BitmapCache bitmapCache;
        private final ResourceQueue downloadQueue;
        private final ResourceQueue decodeQueue;
        private final RemoteImageOwnerProxy proxy;

        DefaultImageDownloadProducer(BitmapCache bitmapCache, ResourceQueue downloadQueue,
                                     ResourceQueue decodeQueue, RemoteImageOwnerProxy proxy) {
            this.bitmapCache = bitmapCache;
            this.downloadQueue = downloadQueue;
            this.decodeQueue = decodeQueue;
            this.proxy = proxy;
        }

        /**
         * Tags an ImageView referent with the resource and sets the referent
         * on the resource.
         *
         * @param resource A URL to load
         * @param referent The thing to load the image into
         */
        private void bindResult(Resource resource, Object referent) {
            // Only an ImageView carries the tag; other referents are bound solely through the
            // resource.
            if (referent instanceof ImageView) {
                ImageView owner = (ImageView) referent;
                // Clearing the old resource's referent stops an earlier, slower load from being
                // delivered into a view that has since been reused.
                clearPreviousResource(owner);
                owner.setTag(R.id.tag_remote_resource, resource);
            }
            // A null resource still clears the view's previous binding but leaves the new tag
            // null.
            if (null != resource) {
                resource.setReferent(referent);
            }
        }

        private void clearPreviousResource(ImageView owner) {
            Object owningUrl = owner.getTag(R.id.tag_remote_resource);
            if (owningUrl instanceof Resource) {
                ((Resource) owningUrl).clearReferent();
            }
        }

        /**
         * Load a Bitmap into a referent. If there is a cached bitmap it is
         * delivered directly, otherwise the resource is queued for decoding
         * when it has a file or for downloading when it has not.
         *
         * @param resource A URL to load
         * @param referent The thing to load the image into
         */
        @Override
        public void load(Resource resource, Object referent) {
            // bind the result first so that a previously bound resource of the
            // referent is cleared
            bindResult(resource, referent);
            // A null resource only unbinds the referent; nothing is queued.
            if (resource == null) {
                return;
            }
            // Without a cached bitmap show the parent's cached bitmap, if any,
            // and queue the resource itself.
            Bitmap bitmap = getCachedBitmap(resource);
            if (bitmap == null) {
                // The resource is queued even without a referent, which fills the cache for later
                // requests.
                if (referent != null) {
                    deliverFromParent(resource);
                }
                selectQueue(resource).add(resource);
            } else if (referent != null) {
                deliver(resource, bitmap);
            }
        }

        private BlockingQueue<Resource> selectQueue(final Resource resource) {
            // A resource that already has a local file only needs decoding; otherwise it goes to
            // the download queue first.
            return resource.hasFile() ? decodeQueue : downloadQueue;
        }

        /**
         * This load is for a larger version. If a smaller version exists
         * then just show that temporarily.
         *
         * @param resource Resource to decode
         */
        private void deliverFromParent(Resource resource) {
            // The parent's bitmap is shown under the child resource, so the view's tag check still
            // passes; the full image replaces it later.
            Resource parent = resource.getParent();
            if (null != parent) {
                Bitmap bitmap = getCachedBitmap(parent);
                if (null != bitmap) {
                    deliver(resource, bitmap);
                }
            }
        }

        /**
         * Callback to owner of Bitmap load.
         */
        private void deliver(Resource resource, Bitmap bitmap) {
            // also call into with the original resource not the parent. It will
            // check the source against tag keys.
            proxy.onBitmapLoaded(resource, bitmap);
        }

        /**
         * Returns the cached bitmap for the resource's URL, if any.
         */
        private Bitmap getCachedBitmap(Resource resource) {
            return bitmapCache.get(resource.getUrl());
        }
    }

}
