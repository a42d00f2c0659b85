/*
 * Worker loop that takes resources from a blocking queue and decodes each through the subclass's
 * decodeBitmap until its thread is interrupted. Outcomes go to a callback that ProxyFactory builds
 * from the owner proxy. Any Throwable from a decode, OutOfMemoryError included, is logged and
 * reported as a failed load without ending the loop. An OutOfMemoryError also posts ResumeEvent on
 * the event bus.
 */
package com.dordalix.sdk.download;

import android.graphics.Bitmap;
import android.util.Log;

import com.dordalix.sdk.event.ResumeEvent;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.threading.ProxyFactory;
import com.dordalix.sdk.util.BitmapCache;

import de.greenrobot.event.EventBus;

abstract class ImageDecodeTask implements Runnable {

    protected final String tag = getClass().getCanonicalName();

    protected final BitmapCache cache;

    protected final ResourceQueue queue;

    protected final EventBus eventBus;

    protected final ImageLoadCallback callback;

    protected ImageDecodeTask(BitmapCache cache, ResourceQueue queue, RemoteImageOwnerProxy proxy,
                              EventBus eventBus) {
        this.cache = cache;
        this.queue = queue;
        callback = ProxyFactory.createMainProxy(proxy, ImageLoadCallback.class);
        this.eventBus = eventBus;
    }

    @Override
    public void run() {

        try {
            // The interrupt flag is checked between items. An interrupt while blocked in take ends
            // the loop through InterruptedException instead.
            while (!Thread.currentThread().isInterrupted()) {
                decode(queue.take());
            }
        } catch (InterruptedException e) {
            // Exit
        }

    }

    void decode(Resource resource) {
        try {
            decodeBitmap(resource);
        } catch (Throwable e) {
            logDecodeError(resource, e);
            callback.onLoadFailed(resource);
        }

    }

    protected abstract void decodeBitmap(Resource resource) throws Throwable;

    protected void logDecodeError(Resource resource, Throwable e) {
        String url = resource.getUrl();

        if (e instanceof OutOfMemoryError) {
            Log.e(tag, "Could not decode bitmap due to OOM" + url);
            // Only the out-of-memory case posts the event; other failures are just logged with
            // their stack trace.
            eventBus.post(ResumeEvent.INSTANCE);
        } else {
            Log.e(tag, "Could not decode bitmap " + url, e);
        }

    }

    protected boolean shouldSkip(Resource resource) {
        // True when the URL already has a cached bitmap or the resource already has a file.
        return isCached(resource) || resource.hasFile();
    }

    protected boolean isCached(Resource resource) {
        return cache.get(resource.getUrl()) != null;
    }

    protected void deliverBitmap(Resource resource, Bitmap bitmap) {

        // A bitmap is delivered only while the resource still has a referent; otherwise it is
        // dropped without any callback.
        if (resource.getReferent() != null) {
            callback.onBitmapLoaded(resource, bitmap);
        }
    }

}
