package com.dordalix.sdk.download;

import android.graphics.Bitmap;
import android.widget.ImageView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.resource.Resource;

import javax.inject.Inject;

/**
 * Forwards image load results to the resource's referent. A referent that is
 * a callback is notified directly; an ImageView gets the bitmap only while it
 * is still tagged with the loaded resource.
 */
public class RemoteImageOwnerProxy implements ImageLoadCallback {

    @Inject
    public RemoteImageOwnerProxy() {
    }

    @Override
    public void onBitmapLoaded(final Resource result, final Bitmap bitmap) {
        Object referent = result.getReferent();
        // A callback referent is always notified, even if it has since been bound to another
        // resource.
        if (referent instanceof ImageLoadCallback) {
            ((ImageLoadCallback)referent).onBitmapLoaded(result, bitmap);
            return;
        }
        if (referent instanceof ImageView) {
            ImageView owner = (ImageView)referent;
            Object expectedValue = owner.getTag(R.id.tag_remote_resource);
            // The view may have been reused for another resource since the load began; a stale
            // result is dropped here.
            if (result.equals(expectedValue)) {
                owner.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onLoadFailed(final Resource result) {
        Object referent = result.getReferent();
        // An ImageView referent gets no failure notice and keeps whatever it is showing.
        if(referent instanceof ImageLoadCallback){
            ((ImageLoadCallback)referent).onLoadFailed(result);
        }
    }
}
