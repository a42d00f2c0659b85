/*
 * Receives, for a resource, either its decoded bitmap or a failure.
 */
package com.dordalix.sdk.download;

import android.graphics.Bitmap;

import com.dordalix.sdk.resource.Resource;

public interface ImageLoadCallback {

    void onLoadFailed(Resource resource);

    void onBitmapLoaded(Resource resource, Bitmap bitmap);

}
