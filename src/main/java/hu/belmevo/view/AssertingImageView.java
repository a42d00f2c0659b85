/*
 * Image view that receives bitmap load callbacks and checks each loaded resource's URL against an
 * id set earlier through setImgId. A mismatch is only logged, and the bitmap is shown either way.
 * A failed load fills the view with solid red.
 */
package hu.belmevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.dordalix.sdk.download.ImageLoadCallback;
import com.dordalix.sdk.resource.Resource;

/**
 * Image view checking that the passed resource image equals with the internal one
 */
public class AssertingImageView extends ImageView implements ImageLoadCallback {

    private static final String TAG = "AssertingImageView";

    /**
     * Compared against the resource URL in onBitmapLoaded; it stays null until setImgId is called.
     */
    private String imgId;

    public AssertingImageView(Context context) {
        super(context);
    }

    public AssertingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AssertingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the id be asserted against later in the callback.
     */
    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    @Override
    public void onBitmapLoaded(Resource resource, Bitmap b) {
        String url = resource.getUrl();
        Log.d(TAG, ">>> Setting: " + url + " [expecting: " + imgId + "]");
        // A null imgId never equals the URL, so an id that was never set is logged as a mismatch
        // too.
        if (!url.equals(imgId))
            Log.e(TAG, ">>> Expected " + imgId + " but set " + url);

        super.setImageBitmap(b);
    }

    @Override
    public void onLoadFailed(Resource resource) {
        setImageDrawable(new ColorDrawable(Color.RED));
    }
}
