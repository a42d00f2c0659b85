/*
 * Seek bar that adds the custom playing state to its drawable state while setIsPlaying(true) is in
 * effect, so state-list drawables can react to playback.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class MediaControlledSeekBar extends AppCompatSeekBar {

    private static final int[] playingState = {R.attr.state_playing};

    private boolean playing = false;

    public MediaControlledSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (playing) {
            // One extra slot is requested to make room for the merged playing state.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, playingState);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setIsPlaying(boolean isPlaying) {
        this.playing = isPlaying;
        // Makes onCreateDrawableState run again so drawables pick up the new flag.
        refreshDrawableState();
    }

}
