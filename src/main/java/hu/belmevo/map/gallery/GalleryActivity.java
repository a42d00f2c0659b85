/*
 * Shows GalleryFragment in a frame layout under a toolbar titled with the gallery string. It hands
 * the injected playlist strategy to the base activity as its media queue listener.
 */
package hu.belmevo.map.gallery;

import android.os.Bundle;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.gallery.GalleryFragment;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

/**
 * The gallery of the selected tour: its places with their pictures, playing through the tour's
 * playlist.
 */
public class GalleryActivity extends BaseBelmeVoActivity {

    @Inject
    PlaylistMediaEventHandlerStrategy mediaEventHandler;

    public GalleryActivity() {
        super(DeliveryMode.NONE, true, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        setupToolbar(true, true);
        getSupportActionBar().setTitle(R.string.gallery);
        // On a recreation the system restores the fragment that was added before, so a new one is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.frame, new GalleryFragment());
        }
    }

    @Override
    protected MediaQueueListener getMediaQueueListener() {
        // Returns null if called before injection has filled the field.
        return mediaEventHandler;
    }
}
