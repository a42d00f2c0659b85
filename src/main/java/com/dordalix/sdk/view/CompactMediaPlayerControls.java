/*
 * Media player controls that add nothing to the base controls.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Player controls with only the play button and seek bar of the base controls, without the back
 * and forward buttons of {@link MediaPlayerControls}.
 */
public class CompactMediaPlayerControls extends AbstractMediaPlayerControls {

    /**
     * The (Context, AttributeSet) constructor is the one layout inflation calls, so the view can
     * be declared in XML.
     */
    public CompactMediaPlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
