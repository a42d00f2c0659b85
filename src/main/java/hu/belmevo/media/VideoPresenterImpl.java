/*
 * Loads media by opening VideoPlayerActivity with the given URI as a view intent, started from the
 * injected context.
 */
package hu.belmevo.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordalix.sdk.media.player.MediaLoader;

import hu.belmevo.VideoPlayerActivity;

import javax.inject.Inject;

public class VideoPresenterImpl implements MediaLoader {

    private final Context context;

    @Inject
    public VideoPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void load(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, context, VideoPlayerActivity.class);
        // The new-task flag lets the activity start from a context that is not an Activity, such
        // as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
