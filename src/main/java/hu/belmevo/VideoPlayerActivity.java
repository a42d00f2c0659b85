/*
 * Shows video full-screen. onCreate makes the window translucent and full-screen, inflates a frame
 * layout and places the injected VideoPlayerFragment into it through FragmentHelper. The media
 * queue listener handed to the base activity depends on whether the injected TravelerGroup
 * currently has a state. The back key tells the same fragment instance to registerEvents before
 * the activity finishes.
 */
package hu.belmevo;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.media.player.VideoPlayerFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;
import hu.belmevo.group.TravelerGroup;

import javax.inject.Inject;

public class VideoPlayerActivity extends BaseBelmeVoActivity {
    @Inject
    FragmentHelper fragmentHelper;

    @Inject
    VideoPlayerFragment videoPlayerFagment;

    @Inject
    PlaylistMediaEventHandlerStrategy playlistMediaEventHandlerStrategy;

    @Inject
    GroupAwarePlaylistMediaEventHandlerStrategy groupAwarePlaylistMediaEventHandlerStrategy;

    @Inject
    TravelerGroup travelerGroup;

    public VideoPlayerActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.NOTHING);
    }

    @Override
    protected MediaQueueListener getMediaQueueListener() {
        // A null group state selects the plain playlist strategy, and any non-null state selects
        // the group-aware one. The check is repeated on every call.
        return travelerGroup.getState() == null ? playlistMediaEventHandlerStrategy : groupAwarePlaylistMediaEventHandlerStrategy;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set up the layout
        setContentView(R.layout.frame);
        // Must follow setContentView, because R.id.frame exists only once the layout is inflated.
        this.fragmentHelper.replaceFragment(R.id.frame, this.videoPlayerFagment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            videoPlayerFagment.registerEvents();
            finish();
            // Returning true consumes the back key, so super.onKeyDown does not also handle it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
