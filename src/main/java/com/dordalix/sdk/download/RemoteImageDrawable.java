/*
 * Placeholder colour drawable. When its bitmap arrives, it replaces itself in the ImageView
 * hosting it with a fading FadeInDrawable.
 */
package com.dordalix.sdk.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.dordalix.sdk.resource.Resource;

public class RemoteImageDrawable extends ColorDrawable implements Keyed, ImageLoadCallback {

    private final String key;

    private final Context context;

    public RemoteImageDrawable(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public void onBitmapLoaded(Resource resource, Bitmap bitmap) {
        Drawable.Callback callback = getCallback();

        // Only an ImageView host is handled; if the drawable is detached or hosted elsewhere, the
        // bitmap is ignored.
        if (callback instanceof ImageView) {
            // The new drawable is keyed by the resource's file name, not by this drawable's key.
            // The fade lasts 200 ms.
            TransitionDrawable drawable = new FadeInDrawable(bitmap, resource.getFileName(), context);
            ((ImageView) callback).setImageDrawable(drawable);
            drawable.startTransition(200);
        }

    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * A failure leaves this placeholder in place.
     */
    @Override
    public void onLoadFailed(Resource resource) {
    }
}
