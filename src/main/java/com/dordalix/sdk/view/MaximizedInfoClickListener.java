/*
 * Click handler that reads the current media at click time and hands its URI to whatever handles
 * ACTION_VIEW.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dordalix.sdk.model.DisplayableMedia;

/**
 * Opens the info screen of the media shown in an info panel; does nothing while no media is set.
 */
public class MaximizedInfoClickListener implements View.OnClickListener {

    protected final Context context;
    /**
     * Changed through setMedia as the panel shows other media; null is allowed.
     */
    private DisplayableMedia media;

    public MaximizedInfoClickListener(Context context) {
        this.context = context;
    }

    public void setMedia(DisplayableMedia media) {
        this.media = media;
    }

    public DisplayableMedia getMedia() {
        return media;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when no media is set or when its URI is null.
        Uri uri = media == null ? null : media.getUri();
        if (uri != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
