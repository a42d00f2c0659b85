/*
 * Player control bar that extends the base controls with back and forward buttons. initViews wires
 * the buttons and applyAttributes styles them, which relies on initViews having run first since it
 * uses both buttons. Each play-state change re-reads the injected controller to hide or enable
 * back and to swap the forward image; clicks go to the controller or post a pause event on the
 * event bus. Hiding the bar posts a drawable jump so any running drawable transitions skip to
 * their end state.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.PauseEvent;

public class MediaPlayerControls extends AbstractMediaPlayerControls implements OnClickListener {

    private ImageView forwardButton;
    private ImageView backButton;
    private Drawable forwardDrawable;

    public MediaPlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);

        backButton = (ImageView) findViewById(R.id.media_back);
        backButton.setOnClickListener(this);

        forwardButton = (ImageView) findViewById(R.id.media_forward);
        forwardButton.setOnClickListener(this);
        forwardButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyAttributes(TypedArray array) {
        super.applyAttributes(array);
        setForwardDrawable(array);
        setBackDrawable(array);
    }

    @Override
    public void setVisibility(int visibility) {
        jumpDrawables(visibility);
        super.setVisibility(visibility);
    }

    /**
     * Only for hiding; the jump is posted so it runs after super.setVisibility has applied the
     * change. getHandler returns null while detached, in which case nothing is done.
     */
    private void jumpDrawables(int visibility) {
        if (visibility != View.VISIBLE) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewCompat.jumpDrawablesToCurrentState(MediaPlayerControls.this);
                    }
                });
            }
        }
    }

    /**
     * Keeps the attribute's drawable, or else the button's layout drawable, in forwardDrawable so
     * onPlayStateChanged can restore it after showing thumbDrawable.
     */
    private void setForwardDrawable(TypedArray array) {
        forwardDrawable = array.getDrawable(R.styleable.mediaDrawable_btn_forward);
        if (forwardDrawable != null) {
            forwardButton.setImageDrawable(forwardDrawable);
        } else {
            forwardDrawable = forwardButton.getDrawable();
        }
    }

    private void setBackDrawable(TypedArray array) {
        Drawable backDrawable = array.getDrawable(R.styleable.mediaDrawable_btn_back);
        if (backDrawable != null) {
            backButton.setImageDrawable(backDrawable);
        }
    }

    @Override
    protected void setTextColor(ColorStateList color) {
        super.setTextColor(color);
    }

    @Override
    protected void onPlayStateChanged(boolean playing) {
        super.onPlayStateChanged(playing);

        // Back is hidden while playing; when paused it is visible but only enabled if there is a
        // previous item.
        boolean hasPrevious = controller.hasPrevious();
        backButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        backButton.setEnabled(hasPrevious);

        boolean hasNext = controller.hasNext();
        // E.g. with a next item the forward image is forwardDrawable; with no next item it shows
        // thumbDrawable instead, matching the click below that posts a pause rather than skipping.
        Drawable forwardImage = hasNext ? forwardDrawable : thumbDrawable;
        forwardButton.setImageDrawable(forwardImage);
    }

    @Override
    protected void showDownloading() {
        super.showDownloading();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            controller.previous();
        } else if (v == forwardButton) {
            // Forward with no next item posts the shared pause event instead of calling the
            // controller.
            if (controller.hasNext()) {
                controller.next();
            } else {
                eventBus.post(PauseEvent.INSTANCE);
            }
        }
    }
}
