/*
 * Bitmap cache tied to the event bus: it registers itself when it is built and empties itself on
 * every ResumeEvent the bus delivers.
 */
package com.dordalix.sdk.util;

import android.graphics.Bitmap;

import com.dordalix.sdk.event.ResumeEvent;

import de.greenrobot.event.EventBus;

/**
 * Decoded bitmaps by url, held softly. The cache empties itself when memory runs low, which the
 * app and the decoders announce with a ResumeEvent.
 */
public class BitmapCache extends SoftValueCache<String, Bitmap> {

    public BitmapCache(EventBus eventBus) {
        eventBus.register(this);
    }

    /**
     * EventBus finds this handler by its onEvent name and ResumeEvent parameter; after clear()
     * every lookup misses until the bitmaps are stored again.
     */
    public void onEvent(ResumeEvent event) {
        clear();
    }
}
