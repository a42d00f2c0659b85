/*
 * Wraps an Android VideoView as a Player for one item, the queue's current item captured at
 * construction, and reports its life cycle through the media event dispatcher. Callers set the URI
 * with setVideoUri, bind the view with bindVideoView and drive it with resume, pause and stop,
 * while the view calls back into onPrepared, onCompletion and onError. A URI may carry a preview
 * limit, enforced by a main-looper message that polls the position every 200 ms, and a TextView
 * counts down the seconds left. Position and the stopped flag are written into and restored from
 * Bundles through the activity event bus. Completion, stop, the prev/next buttons and every error
 * except a dead media server finish the activity.
 */
package com.dordalix.sdk.media.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.BundleEvent;
import com.dordalix.sdk.event.ExtrasEvent;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * @exclude
 */
public class VideoViewAdapter implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Handler.Callback, Player {

    /**
     * Adapts a VideoView to Player. Every playback command goes through playerControls,
     * including the MediaController buttons, so the preview limit check and the media events apply
     * however playback is driven.
     */
    private VideoView videoView;
    /**
     * The URI as given to the view, with the limit parameter removed; kept so bindVideoView and
     * the server-died retry can set it again.
     */
    private Uri videoUri;

    /**
     * Set by onPrepared and cleared by bindVideoView; isPreparing and the placeholder check in
     * resume read it.
     */
    private boolean prepared;

    /**
     * Preview limit in milliseconds, taken from the "com.belmevo.limit" query parameter. Null
     * means the whole video may play.
     */
    private Integer mediaLimit;

    private final Activity activity;
    private final MediaQueue mediaQueue;
    private final MediaEventDispatcher eventBus;
    private final MediaItem currentItem;

    private View previewView = null;
    /**
     * Position that resume seeks to; 0 means no seek, and stop resets it to 0.
     */
    private int savedPosition = 0;
    /**
     * True after completion, stop, or a saveState taken while not playing; resume starts playback
     * only when it is false, and isPaused returns it.
     */
    private boolean stopped = false;

    private TextView timeText;
    /**
     * String.format fills this with the seconds left as its only argument; it is loaded from
     * resources in the constructor.
     */
    private String timeFormat = "";

    /**
     * Main-looper handler whose callback is this adapter; it carries the message 4 limit poll and
     * defers queue moves until after finish.
     */
    private final Handler handler;
    /**
     * Starting sends dispatchStarted and pausing sends dispatchStopped for the current item. With no
     * current item, these calls only drive the view.
     */
    private MediaController.MediaPlayerControl playerControls = new MediaController.MediaPlayerControl() {
        @Override
        public void start() {
            videoView.start();
            if (currentItem != null) {
                eventBus.dispatchStarted(currentItem);
            }
        }

        @Override
        public void pause() {
            videoView.pause();
            if (currentItem != null) {
                eventBus.dispatchStopped(currentItem);
            }
        }

        @Override
        public int getDuration() {
            return videoView.getDuration();
        }

        @Override
        public int getCurrentPosition() {
            return videoView.getCurrentPosition();
        }

        @Override
        public void seekTo(int i) {
            // Seeks past the preview limit are dropped silently: with a 30000 ms limit,
            // seekTo(45000) is ignored and seekTo(30000) goes through.
            if (mediaLimit == null || i <= mediaLimit) {
                videoView.seekTo(i);
            }
        }

        @Override
        public boolean isPlaying() {
            return videoView.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            return videoView.getBufferPercentage();
        }

        @Override
        public boolean canPause() {
            return videoView.canPause();
        }

        @Override
        public boolean canSeekBackward() {
            return videoView.canSeekBackward();
        }

        @Override
        public boolean canSeekForward() {
            return videoView.canSeekForward();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        public int getAudioSessionId() {
            return videoView.getAudioSessionId();
        }
    };
    
    @Inject
    VideoViewAdapter(Activity activity, MediaQueue mediaQueue, MediaEventDispatcher eventBus, 
    		@Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus) {
                this.activity = activity;
                this.mediaQueue = mediaQueue;
                this.eventBus = eventBus;
                // The item is fixed here, so later queue moves do not change which item this
                // adapter reports.
                this.currentItem = mediaQueue.current();

                handler = new Handler(Looper.getMainLooper(), this);

                // Registering lets the two onEventMainThread methods receive BundleEvent and
                // ExtrasEvent from this bus.
                activityEventBus.register(this);

                timeFormat = activity.getString(R.string.video_preview);
            }

    public void setPreview(View preview) {
        previewView = preview;
    }

    public void setTimeText(TextView textView) {
        timeText = textView;
        if (timeText != null) {
            // The countdown is visible only while a limit is set; setVideoUri repeats this
            // whenever the limit changes.
            timeText.setVisibility(mediaLimit != null ? View.VISIBLE : View.GONE);
            updateTimeText();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopped = true;
        // Stops the limit poll so it does not keep running against a finished view.
        handler.removeMessages(4);
        if (currentItem != null) {
            // Completion is reported through dispatchBuffering with the full duration.
            eventBus.dispatchBuffering(currentItem, videoView.getDuration());
        }
        activity.finish();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (player != null) {
            // A partial wake lock keeps the CPU awake while the player is playing.
            player.setWakeMode(activity, PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE);
        }
        prepared = true;
        if (mediaLimit != null) {
            // The first limit check runs 200 ms after preparation, and handleMessage keeps
            // rescheduling it.
            handler.sendEmptyMessageDelayed(4, 200);
            updateTimeText();
        }
        
        if (previewView != null) {
            // The placeholder is hidden once the video is prepared.
            previewView.setVisibility(View.GONE);
        }
        
        if (currentItem != null) {
            // Preparation is reported to the dispatcher as dispatchRemoved for the item.
            eventBus.dispatchRemoved(currentItem);
        }
    }

    private void updateTimeText() {
        if (timeText != null && mediaLimit != null) {
            // Integer division truncates: a 30000 ms limit at position 12500 gives (17500) / 1000
            // = 17 seconds.
            int secondsLeft = (mediaLimit - videoView.getCurrentPosition()) / 1000;
            timeText.setText(String.format(timeFormat, secondsLeft));
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // A dead media server is retried by setting the URI again after a 100 ms sleep on the
        // calling thread, and start then sends dispatchStarted; any other error is reported as
        // PLAYER_ERROR and ends the activity.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            videoView.setVideoURI(videoUri);
            playerControls.start();
        } else {
            if (currentItem != null) {
                eventBus.dispatchError(currentItem, PlaybackErrorEvent.ErrorType.PLAYER_ERROR);
            }
            activity.finish();
        }
        // Returning true tells VideoView the error is handled, so it neither shows its own error
        // dialog nor calls the completion listener.
        return true;
    }

    public void saveState() {
        // Captures the position and whether the view was playing, so that resume can restore both.
        savedPosition = videoView.getCurrentPosition();
        stopped = !videoView.isPlaying();
    }

    public void onEventMainThread(BundleEvent event) {
        Bundle extras = event.getExtras();
        // Writes whatever saveState, stop or completion last set.
        extras.putBoolean("isStopped", stopped);
        extras.putInt("mediaPos", savedPosition);
    }
    
    public void onEventMainThread(ExtrasEvent event) {
        Bundle extras = event.getExtras();
        // Restores only when the bundle holds mediaPos; if isStopped is then missing, playback is
        // treated as running.
        if (extras != null && extras.containsKey("mediaPos")) {
            savedPosition = extras.getInt("mediaPos");
            stopped = extras.getBoolean("isStopped", false);
        }
    }

    public void setVideoUri(Uri newVideoUri) {
        // Cleared first, so a URI without the parameter, or with an unparsable value, plays
        // without a limit.
        mediaLimit = null;
        // The limit parameter is removed before the URI reaches the view, and all other parameters
        // are copied with every value. Example: "...?id=7&com.belmevo.limit=30000" plays
        // "...?id=7" with a 30 s limit.
        String limitValue = newVideoUri.getQueryParameter("com.belmevo.limit");
        if (limitValue != null) {
            Uri.Builder clearUriBuilder = newVideoUri.buildUpon().clearQuery();
            for (String parameterName : newVideoUri.getQueryParameterNames()) {
                if (!"com.belmevo.limit".equals(parameterName)) {
                    for (String value : newVideoUri.getQueryParameters(parameterName)) {
                        clearUriBuilder.appendQueryParameter(parameterName, value);
                    }
                }
            }
            newVideoUri = clearUriBuilder.build();

            // A non-numeric value such as "abc" leaves mediaLimit null, but the parameter has
            // already been stripped from the URI.
            try {
                mediaLimit = Integer.parseInt(limitValue);
            } catch (Exception ex) {
            }
        }
        videoUri = newVideoUri;
        // Before bindVideoView the URI is only stored; binding applies it to the view.
        if (videoView != null) {
            videoView.setVideoURI(newVideoUri);
        }
        if (timeText != null) {
            timeText.setVisibility(mediaLimit != null ? View.VISIBLE : View.GONE);
            updateTimeText();
        }
    }

    public void bindVideoView(VideoView videoView) {
        this.videoView = videoView;
        // A newly bound view counts as unprepared until its own onPrepared call.
        prepared = false;
        // The controller is built on each bind, so its prev/next buttons reflect the queue at that
        // moment.
        videoView.setMediaController(createController());
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setKeepScreenOn(true);
        if (videoUri != null) {
            videoView.setVideoURI(videoUri);
        }
    }

    public void resume() {
        // Does nothing while the view is already playing.
        if (!videoView.isPlaying()) {
            // The placeholder is shown again only while the video has not been prepared.
            if (previewView != null && !prepared) {
                previewView.setVisibility(View.VISIBLE);
            }
            if (savedPosition > 0) {
                videoView.seekTo(savedPosition);
            }
            // When stopped is set, the view is positioned but left paused.
            if (!stopped) {
                playerControls.start();
            }
        }
    }

    @Override
    public void stop() {
        // The guard means a second stop, or a stop after completion, sends no second progress
        // event and does not finish again.
        if (!stopped) {
            handler.removeMessages(4);
            updateTimeText();
            // Position and duration are read before stopPlayback releases the player.
            int position = videoView.getCurrentPosition();
            int duration = videoView.getDuration();
            videoView.stopPlayback();
            // Reset so that a later resume starts from the beginning.
            savedPosition = 0;
            stopped = true;
            if (currentItem != null) {
                eventBus.dispatchProgress(currentItem, position, duration);
            }
            activity.finish();
        }
    }

    public void handleLimitReached() {
        // With a limit, the activity ends on a pause, so the item gets a stopped event instead of
        // a progress event.
        if (mediaLimit != null) {
            pause();
            activity.finish();
        } else {
            stop();
        }
    }

    @Override
    public void pause() {
        // The countdown is refreshed so it shows the time left at the paused position.
        handler.removeMessages(4);
        updateTimeText();
        playerControls.pause();
    }

    @Override
    public void play() {
        playerControls.start();
    }

    @Override
    public void seekTo(int position) {
        playerControls.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return playerControls.isPlaying();
    }

    @Override
    public boolean isPreparing() {
        // True from bindVideoView until onPrepared, and also before any view has been bound.
        return !prepared;
    }

    @Override
    public int getDuration() {
        return playerControls.getDuration();
    }

    @Override
    public int getPosition() {
        return playerControls.getCurrentPosition();
    }

    private MediaController createController() {
        MediaController controller = createMediaController();
        attachPrevNext(controller);

        return controller;
    }

    protected MediaController createMediaController() {
        return new MediaController(activity) {
            @Override
            public void setMediaPlayer(MediaController.MediaPlayerControl player) {
                // Ignores the argument and installs playerControls, so the controller's buttons go
                // through the adapter instead of VideoView's own control object.
                super.setMediaPlayer(VideoViewAdapter.this.playerControls);
            }
        };
    }

    @Override
    public boolean handleMessage(Message msg) {
        // message 4 periodically checks the position against the preview limit
        if (msg.what == 4) {
            // Unboxes mediaLimit and ends playback only when the position is strictly past it:
            // with a 30000 ms limit, position 30120 calls handleLimitReached, while 29950
            // reschedules the check.
            if (videoView.getCurrentPosition() > mediaLimit) {
                handleLimitReached();
            } else {
                handler.sendEmptyMessageDelayed(4, 200);
                updateTimeText();
            }
        }
        return true;
    }

    private void attachPrevNext(MediaController controller) {
        boolean isNext = mediaQueue.hasNext();
        boolean isPrev = mediaQueue.hasPrevious();
        if (isNext || isPrev) {
            // MediaController takes the next-button listener first, so the next button gets
            // PreviousClickListener, which calls mediaQueue.next(), and it is set only when a next
            // item exists; the prev button moves back in the same way.
            controller.setPrevNextListeners(isNext ? new PreviousClickListener() : null, isPrev ? new NextClickListener() : null);
        }
    }

    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The queue move is posted, so it runs on the main looper after finish has returned.
            activity.finish();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mediaQueue.previous();
                }
            });
        }
    }

    private class PreviousClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            activity.finish();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mediaQueue.next();
                }
            });
        }
    }
    
	@Override
	public boolean isLive() {
		return false;
	}

	@Override
	public boolean isIdle() {
		return false;
	}

	@Override
	public void onAttach() {
		// Nothing to do
	}

	@Override
	public void onDetach() {
		// Nothing to do
	}
	
	@Override
	public void release() {
		// Nothing to do
	}

	@Override
	public boolean isBuffering() {
		return false;
	}

	@Override
	public boolean isPaused() {
		// Reports the stopped flag, so a plain pause through playerControls does not make this
		// true.
		return stopped;
	}

	@Override
	public void reset() {
		// Nothing to do
	}

	@Override
	public boolean isLocalOnly() {
		return false;
	}

	@Override
	public void onFocusGained() {
		// Nothing to do
	}

	@Override
	public void onFocusLost() {
		// Nothing to do
	}
}
