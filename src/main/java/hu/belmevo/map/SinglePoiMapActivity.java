/*
 * Shows the map of one POI. The POI's URI comes from the intent's data and is handed to a new
 * SinglePoiMapFragment. On first creation that fragment is added; each new intent replaces it with
 * a fragment for the new URI. Media goes to the injected playlist strategy.
 */
package hu.belmevo.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.fragment.SinglePoiMapFragment;

import javax.inject.Inject;

/**
 * Map of the one POI or venue whose URI the intent carries; its media plays as a playlist.
 */
public class SinglePoiMapActivity extends BaseBelmeVoActivity {

    @Inject
    PlaylistMediaEventHandlerStrategy playlistMediaEventHandlerStrategy;

    public SinglePoiMapActivity() {
        // Unlike MapFragmentActivity, this screen passes DeliveryMode.NONE and false to the base,
        // and it does not extend that class, so it has no guide-notification binding.
        super(DeliveryMode.NONE, false, ToolbarMode.NOTHING);
    }

    /**
     * A fragment restored with the activity keeps its POI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        if (findFragment(R.id.frame) == null) {
            // getData is null when the intent carries no URI; the value is passed to the fragment
            // unchanged.
            addFragment(R.id.frame, createMapFragment(getIntent().getData()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The map is replaced rather than added, so a new intent shows the new POI in the same
        // activity without putting a second map into the frame.
        fragmentHelper.replaceFragment(R.id.frame, createMapFragment(intent.getData()));
    }

    private SinglePoiMapFragment createMapFragment(Uri poiUri) {
        SinglePoiMapFragment fragment = new SinglePoiMapFragment();
        fragment.setPoiUri(poiUri);
        return fragment;
    }

    @Override
    protected MediaQueueListener getMediaQueueListener() {
        return playlistMediaEventHandlerStrategy;
    }
}
