/*
 * Base view for media-player controls that swaps between an unlocked layout with a seek bar and a
 * locked preview layout with play and unlock buttons. refreshState redraws either layout from the
 * queue's current item and the player. It is driven by player events from the event bus and by a
 * 200 ms polling loop that runs while the player is playing, buffering or preparing. Polling and
 * event registration run only while both this view and its window are visible. SeekListener tells
 * a quick tap from a drag and either toggles playback or seeks; subclasses can change attributes,
 * duration, position and the play-state hook.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.MediaEvent;
import com.dordalix.sdk.media.event.MediaPathEvent;
import com.dordalix.sdk.media.event.MediaStoppedEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.poi.TourAwareLockCheck;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public abstract class AbstractMediaPlayerControls extends LinearLayout
{
    @Inject
    protected MediaQueue mediaQueue;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected Player player;

    @Inject
    protected MediaPlayerController controller;

    @Inject
    protected TourAwareLockCheck lockCheck;

    @Inject
    protected BelmeVo belmevo;

    @Inject
    protected BundleListener purchaseController;

    @Inject
    protected BundleDao daoBundle;

    protected Drawable thumbDrawable;

    private TextView messageText;

    /**
     * Shared thumb drawable for the seek bar; hideThumb and resetThumb only change its alpha and
     * bounds and install it again as the thumb.
     */
    protected Drawable buttonDrawable;

    protected MediaControlledSeekBar seekBar;

    private View unlockedView;

    protected TextView downloadingText;

    private View lockedView;

    private TextView previewText;

    protected final PollingRunnable pollingRunnable = new PollingRunnable();

    protected final SeekListener seekListener = new SeekListener();

    /**
     * Holds the buffering state seen on the previous seek-bar refresh, not the playing state;
     * updateSeekBar compares against it so that it acts only on changes.
     */
    protected boolean wasPlaying = false;

    private View lockedPlayButtonContainer;

    private String startPreviewLabel;

    private String pausePreviewLabel;

    private ImageView lockedPlayIcon;

    private View lockedDownloadIndicator;

    /**
     * Last path from a MediaPathEvent; while it is non-empty, the unlocked layout shows it in
     * place of the seek bar.
     */
    private String message;

    protected AbstractMediaPlayerControls(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // In the layout editor nothing is injected, so the injected fields stay null there; the
        // visibility callbacks check isInEditMode for the same reason.
        if (!isInEditMode())
        {
            SdkInjectors.getInjector(context).inject(this);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Views are found before attributes are read because applyTextColor writes into
        // downloadingText, and resetThumb needs both seekBar and buttonDrawable.
        initViews(inflater);
        readAttributes(attrs);
        resetThumb();
    }

    protected void initViews(final LayoutInflater inflater)
    {
        inflater.inflate(R.layout.media_controls, this);
        unlockedView = findViewById(R.id.unlocked_view);
        lockedView = findViewById(R.id.locked_view);
        previewText = (TextView) findViewById(R.id.preview);

        buttonDrawable = getResources().getDrawable(R.drawable.media_button_selector);
        seekBar = (MediaControlledSeekBar)findViewById(R.id.media_seek);
        downloadingText = (TextView)findViewById(R.id.downloading);

        seekBar.setOnSeekBarChangeListener(seekListener);
        messageText = (TextView)findViewById(R.id.message);
        lockedPlayButtonContainer = findViewById(R.id.locked_play_button_container);
        lockedPlayButtonContainer.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                togglePlayback();
            }
        });
        lockedPlayIcon = (ImageView) findViewById(R.id.locked_play_icon);
        lockedDownloadIndicator = findViewById(R.id.locked_download_indicator);

        startPreviewLabel = getContext().getString(R.string.start_preview);
        pausePreviewLabel = getContext().getString(R.string.pause_preview);

        findViewById(R.id.locked_unlock_button_container).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Stops playback before opening the purchase flow. When the current location is a
                // City but the queued item is a PoiRecord, the POI replaces it, so the bundle is
                // resolved for the item being played rather than for the whole city.
                player.stop();
                MediaItem current = mediaQueue.current();
                Identifiable resolvedLocation = belmevo.getCurrentLocation();

                if (resolvedLocation instanceof City && current instanceof PoiRecord)
                {
                    resolvedLocation = (PoiRecord) current;
                }
                purchaseController.onBundleSelected(daoBundle.resolveBundle(resolvedLocation), null);
            }
        });
    }

    protected void readAttributes(final AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.mediaDrawable);

        applyAttributes(a);
        // The TypedArray is recycled right after applyAttributes, so overrides must copy any
        // values they need and must not keep the array.
        a.recycle();
    }

    protected void applyAttributes(final TypedArray a)
    {
        thumbDrawable = readThumb(a);
        applyTextColor(a);
    }

    protected void applyTextColor(final TypedArray a)
    {
        ColorStateList textColor = a.getColorStateList(R.styleable.mediaDrawable_media_text_color);
        // Without the attribute, the layout's own text color stays.
        if (textColor != null)
        {
            setTextColor(textColor);
        }
    }

    protected void setTextColor(final ColorStateList textColor)
    {
        downloadingText.setTextColor(textColor);
    }

    private Drawable readThumb(TypedArray a)
    {
        Drawable drawable = a.getDrawable(R.styleable.mediaDrawable_btn_clear);
        if (drawable == null)
        {
            drawable = getResources().getDrawable(R.drawable.media_close_button_selector);
        }
        return drawable;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // Polling needs both the window and this view to be visible. This handler checks the view
        // and onVisibilityChanged checks the window, so whichever changes last decides whether
        // polling starts or stops.
        if (!isInEditMode() && getVisibility() == VISIBLE)
        {
            if (visibility == VISIBLE)
            {
                startPolling();
            }
            else
            {
                stopPolling();
            }
        }
    }

    private void startPolling()
    {
        pollingRunnable.start();
        // Guarded because EventBus rejects registering the same subscriber twice, and startPolling
        // can be reached from both visibility callbacks.
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
    }

    private void stopPolling()
    {
        eventBus.unregister(this);
        pollingRunnable.stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Ignores visibility changes of ancestors, which also arrive here, and reacts only when
        // this view itself is shown or hidden.
        if (changedView == this && getWindowVisibility() == VISIBLE)
        {
            if(!isInEditMode())
            {
                if (visibility == VISIBLE)
                {
                    startPolling();
                }
                else
                {
                    stopPolling();
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread. A path event redraws only when the path differs from
     * the stored message, compared null-safely, so a repeated path costs nothing.
     */
    public void onEventMainThread(MediaEvent event)
    {
        if (event instanceof MediaPathEvent)
        {
            String path = ((MediaPathEvent) event).getPath();
            if (!ObjectUtils.nullSafeEquals(message, path))
            {
                message = path;
                refreshState();
            }
        }
        else if ((event instanceof PlaybackErrorEvent) || (event instanceof BufferingEvent) || (event instanceof MediaStoppedEvent) || event instanceof PlaybackProgressEvent)
        {
            //stop the polling to save performance. The event means that
            //something about the player has changed
            pollingRunnable.stop();
            refreshState();
        }
        else
        {
            //start polling for state changes (e.g. download progress) though polling will
            // stop itself once there are no pending operations
            pollingRunnable.start();
        }
    }

    private void refreshState()
    {
        // Locked versus unlocked is decided on every refresh from the queue's current item, so a
        // change in the lock check or in the queue flips the layout on the next refresh.
        final MediaItem playing = mediaQueue.current();
        boolean locked = isLocked(playing);
        if (locked)
        {
            lockedView.setVisibility(VISIBLE);
            unlockedView.setVisibility(GONE);
            updateControls(playing);
        }
        else
        {
            lockedView.setVisibility(GONE);
            unlockedView.setVisibility(VISIBLE);
            updateSeekBar(playing);
        }
        // Subclass hook, called after every refresh with the locked flag; the base version does
        // nothing.
        onPlayStateChanged(locked);
    }

    private void updateControls(final MediaItem playing)
    {
        // While buffering, only the download indicator shows; the preview text and icon keep their
        // previous values.
        if (player.isBuffering())
        {
            lockedDownloadIndicator.setVisibility(VISIBLE);
            lockedPlayButtonContainer.setVisibility(GONE);
        }
        else
        {
            lockedDownloadIndicator.setVisibility(GONE);
            // A null item, or one that is not available, hides the play button.
            boolean canPlay = playing != null && playing.isAvailable();
            lockedPlayButtonContainer.setVisibility(canPlay ? VISIBLE : GONE);
            boolean isPlaying = player.isPlaying() || player.isPreparing();
            // Whole seconds until the position reaches 10000, truncated: position 3500 gives
            // (10000 - 3500) / 1000 = 6, which is passed to the pause label's format.
            int secondsRemaining = (10000 - player.getPosition()) / 1000;
            previewText.setText(isPlaying ? String.format(pausePreviewLabel, secondsRemaining) : startPreviewLabel);
            lockedPlayIcon.setImageResource(isPlaying ? R.drawable.ic_stop_white_24dp : R.drawable.ic_play_arrow_white_24dp);
        }
    }

    private void updateSeekBar(final MediaItem playing)
    {
        boolean downloading = player.isBuffering();
        downloadingText.setVisibility(downloading ? View.VISIBLE : View.INVISIBLE);
        // The branch order sets priority: a path message first, then a no-audio notice for an
        // unavailable item, then a hidden bar while preparing, and only then the live seek bar.
        if (!TextUtils.isEmpty(message))
        {
            seekBar.setVisibility(View.INVISIBLE);
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        }
        else if (playing != null && !playing.isAvailable())
        {
            seekBar.setVisibility(View.INVISIBLE);
            messageText.setText(R.string.no_audio);
            messageText.setVisibility(View.VISIBLE);
        }
        else
        {
            messageText.setVisibility(View.INVISIBLE);
            if (player.isPreparing())
            {
                seekBar.setVisibility(View.INVISIBLE);
            }
            else
            {
                seekBar.setVisibility(View.VISIBLE);
                // The max and the drag threshold are refreshed on every pass, so they follow
                // whatever duration the player reports now.
                int duration = getDuration();
                seekBar.setMax(duration);
                seekListener.updateDragThreshold(duration);
                //check if we just started or stopped downloading
                if (downloading != wasPlaying)
                {
                    if (downloading)
                    {
                        showDownloading();
                    }
                    else
                    {
                        hideDownloading();
                    }
                    // Stored after the call, so showDownloading or hideDownloading runs once per
                    // transition: false then true hides the thumb once, and true then false
                    // restores it and clears the secondary progress.
                    wasPlaying = downloading;
                }
                int mediaTime = getMediaTime();
                if (downloading)
                {
                    // While buffering, the position goes into the secondary progress and the
                    // primary progress stays where it was.
                    seekBar.setSecondaryProgress(mediaTime);
                }
                else if (!seekListener.isTouching())
                {
                    // Skipped while a finger is down, so polling does not pull the thumb away from
                    // the user's drag.
                    seekBar.setProgress(mediaTime);
                }
                seekBar.setIsPlaying(player.isPlaying());
            }
        }
    }

    private boolean isLocked(final MediaItem playing)
    {
        return !lockCheck.isUnlocked(playing);
    }

    /**
     * Overridable together with getMediaTime to feed the seek bar from another source; both
     * default to the player.
     */
    protected int getDuration()
    {
        return player.getDuration();
    }

    protected int getMediaTime()
    {
        return player.getPosition();
    }

    protected void showDownloading()
    {
        hideThumb();
        downloadingText.setVisibility(VISIBLE);
    }

    protected void hideDownloading()
    {
        resetThumb();
        seekBar.setSecondaryProgress(0);
        downloadingText.setVisibility(INVISIBLE);
    }

    protected void hideThumb()
    {
        // Alpha 0 hides the thumb while the same drawable stays installed, so resetThumb only has
        // to restore alpha and bounds.
        buttonDrawable.setAlpha(0);
        seekBar.setThumb(buttonDrawable);
    }

    protected void resetThumb()
    {
        buttonDrawable.setVisible(true, false);
        buttonDrawable.setBounds(0, 0, buttonDrawable.getIntrinsicWidth(), buttonDrawable.getIntrinsicHeight());
        buttonDrawable.setAlpha(255);
        seekBar.setThumb(buttonDrawable);
    }

    private void togglePlayback()
    {

        // Both branches update the seek bar's playing flag at once, and refreshState then redraws
        // the rest. When nothing is playing and canStart is false, nothing starts, but the view
        // still refreshes.
        if (controller.isPlaying())
        {
            controller.pause();
            seekBar.setIsPlaying(false);
        }
        else if (controller.canStart())
        {
            controller.play();
            seekBar.setIsPlaying(true);
        }
        refreshState();
    }

    public void setMediaPlayerController(MediaPlayerController controller)
    {
        // Replaces the injected controller; every later tap, seek and toggle goes to this one.
        this.controller = controller;
    }

    protected void onPlayStateChanged(boolean locked)
    {
    }

    protected class SeekListener implements SeekBar.OnSeekBarChangeListener
    {
        /**
         * lastProgress follows every change, including setProgress from refreshes, so a drag is
         * measured against the last shown position.
         */
        private int lastProgress;
        private int pendingProgress;
        private int dragThreshold;
        private boolean userDragged;
        private long touchDownTime;
        private boolean touching = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            //only start a seek if user triggered
            if (fromUser && mediaQueue.size() > 0)
            {
                // Only user moves with a non-empty queue update the pending seek target; progress
                // set from code never does.
                pendingProgress = progress;
                int change = Math.abs(lastProgress - progress);
                // With a duration of 60000 the threshold is 600 * 9 = 5400, so a jump from 10000
                // to 20000 marks a drag and a jump to 14000 does not.
                if (change > dragThreshold)
                {
                    userDragged = true;
                }
            }
            lastProgress = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            // touching suspends the progress updates from updateSeekBar; userDragged and the
            // timestamp reset for each new touch.
            touching = true;
            userDragged = false;
            touchDownTime = System.currentTimeMillis();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            touching = false;
            //this is a start/stop if the user didn't drag, and less than 400ms elapsed
            boolean stop = !userDragged && (System.currentTimeMillis() - touchDownTime < 400);
            // A long press without movement is not a toggle, so it seeks to pendingProgress, the
            // last user-driven value.
            if (stop)
            {
                togglePlayback();
            }
            else
            {
                controller.seekTo(pendingProgress);
            }
        }

        boolean isTouching()
        {
            return touching;
        }

        /**
         * Integer arithmetic: a duration of 150 gives (150 / 100) * 9 = 9, and a duration under
         * 100 gives 0, so any nonzero user move counts as a drag.
         */
        void updateDragThreshold(int duration)
        {
            //a drag is a move of more than 9 hundredths of the duration
            dragThreshold = (duration / 100) * 9;

            int width = AbstractMediaPlayerControls.this.seekBar.getWidth();
            int thumbOffset = AbstractMediaPlayerControls.this.seekBar.getThumbOffset();
            if (width > 0 && thumbOffset != 0)
            {
                //AbstractMediaPlayerControls will get a faulty reading at first because thumbOffset does
                //not return a value until the AbstractMediaPlayerControls is rendered on-screen
                dragThreshold += thumbOffset / width * duration;
            }
        }
    }

    private class PollingRunnable implements Runnable
    {
        /**
         * True while a run is posted or in progress on the view's handler; start and stop use it
         * to avoid double posting or needless removal.
         */
        boolean polling;

        public void start()
        {
            if (!polling)
            {
                // Posted rather than run directly, so the first refresh happens on the next
                // handler pass.
                getHandler().post(this);
                polling = true;
            }
        }

        public void stop()
        {
            if (polling)
            {
                getHandler().removeCallbacks(this);
                polling = false;
            }
        }

        @Override
        public void run()
        {
            refreshState();
            // The loop ends by itself once the player is idle; a later event or visibility change
            // calls start again.
            polling = player.isPlaying() || player.isBuffering() || player.isPreparing();
            if (polling)
            {
                // Reschedules every 200 ms while any of the three player states holds.
                getHandler().postDelayed(this, 200);
            }
        }
    }
}
