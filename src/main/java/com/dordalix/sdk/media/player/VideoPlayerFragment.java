/*
 * Shows a video in a VideoView whose playback is driven by an injected VideoViewAdapter.
 * onCreateView binds the adapter to the layout's video view, its two indicators and the URI from
 * the host activity's intent. Both onCreateView and onStart hand the adapter to the composite
 * player's current player when that player is a DelegatingMediaPlayer. onPause always pauses the
 * adapter and releases it only while the device reports active audio.
 */
package com.dordalix.sdk.media.player;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.model.DeviceInfo;

import javax.inject.Inject;

/**
 * Fragment for playing a video.
 */
@SuppressLint("ValidFragment")
public class VideoPlayerFragment extends BaseFragment {

    @Inject
	VideoViewAdapter videoViewAdapter;

    @Inject
	DeviceInfo device;

    @Inject
    CompositePlayer compositePlayer;


	@Inject
	public VideoPlayerFragment() {
		super(DeliveryMode.NONE);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the framework attaches the returned view to the container
        // itself.
        View vwg = inflater.inflate(R.layout.video_player, null);

        VideoView videoView = (VideoView) vwg.findViewById(R.id.myvideoview);
        View downloadIndicator = vwg.findViewById(R.id.downloading_indicator);
        videoViewAdapter.bindVideoView(videoView);
		videoViewAdapter.setPreview(downloadIndicator);

        videoViewAdapter.setVideoUri(getActivity().getIntent().getData());
		videoViewAdapter.setTimeText((TextView) vwg.findViewById(R.id.preview_indicator));

        attachAdapterToPlayer();
        return vwg;
    }

    @Override
    public void onStart() {
        // This repeats on every start, so a player that became current after the view was built
        // still receives the adapter before playback resumes.
        attachAdapterToPlayer();
        videoViewAdapter.resume();
        super.onStart();
    }

    private void attachAdapterToPlayer(){
        Player currentPlayer = compositePlayer.getCurrentPlayer();
        // Any other player type is left untouched and does not get the adapter.
        if(currentPlayer instanceof DelegatingMediaPlayer){
            ((DelegatingMediaPlayer) currentPlayer).setDelegate(this.videoViewAdapter);
        }
    }

	@Override
	public void onPause() {
		videoViewAdapter.pause();
        // The release happens only when the device reports active audio; otherwise the adapter is
        // only paused.
        if(device.isAudioActive()) {
            videoViewAdapter.release();
        }
        super.onPause();
	}

	/**
	 * Stops the adapter outright, unlike onPause, which pauses it and only sometimes releases it.
	 */
	public void registerEvents() {
		videoViewAdapter.stop();
	}
}
