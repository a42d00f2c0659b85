/*
 * Two-layer transition drawable whose equality and hash follow the key alone, so two instances
 * showing different bitmaps compare equal when their keys match.
 */
package com.dordalix.sdk.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Transition from a transparent background to a bitmap, identified by a key.
 */
public class FadeInDrawable extends TransitionDrawable implements Keyed {

    private final String key;

    public FadeInDrawable(Bitmap bitmap, String key, Context context) {
        // Layer 0 is the transparent colour and layer 1 the bitmap, so startTransition fades the
        // bitmap in over nothing. The context's resources give the bitmap its screen density.
        super(new Drawable[]{new ColorDrawable(Color.TRANSPARENT), new BitmapDrawable(context.getResources(), bitmap)});
        this.key = key;
    }

    @Override
    public boolean equals(Object another) {
        // The key must be non-null, since both equals and hashCode dereference it.
        return another instanceof FadeInDrawable && key.equals(((FadeInDrawable) another).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String getKey() {
        return key;
    }

}
