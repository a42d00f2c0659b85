/*
 * Plays one audio stream at a time on request from page JavaScript and reports progress to a
 * listener. Progress uses one scale: 2 before prepare, 5 once prepared, then 5 plus 95% of the
 * buffering percent, so it climbs from 2 up to 100. Every value goes through the Handler, so the
 * listener runs on the handler's thread rather than the caller's.
 */
package hu.belmevo.feed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import hu.belmevo.web.JavascriptCallback;

import java.io.IOException;

public class FeedItem2DViewJSHandler implements MediaPlayer.OnBufferingUpdateListener,
                                                MediaPlayer.OnErrorListener,
                                                Handler.Callback,
                                                JavascriptCallback {
    private static final String TAG = FeedItem2DViewJSHandler.class.getSimpleName();

    /**
     * This is replaced on every playAudio call after releasing the previous player.
     */
    private MediaPlayer mp;

    private final Context context;

    private final MediaPlayer.OnBufferingUpdateListener listener;

    private final Handler handler;

    public FeedItem2DViewJSHandler(Context context, MediaPlayer.OnBufferingUpdateListener listener) {
        this.context = context;
        this.listener = listener;
        // Handler(Callback) binds to the current thread's Looper, so this constructor must run on
        // a thread that has one; handleMessage then runs there.
        handler = new Handler(this);
    }

    public void close() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    @JavascriptInterface
    public void playAudio(String resource)
    {
        try {
            // Releases any previous player first, so starting a new clip ends the old one.
            close();
            mp = new MediaPlayer();
            mp.setOnErrorListener(this);
            mp.setDataSource(context, Uri.parse(resource));
            mp.setOnBufferingUpdateListener(this);
            onMediaPlayerPreparingUpdate(2);
            // prepare() blocks until the source is ready, so progress 5 is sent only after that
            // wait.
            mp.prepare();
            onMediaPlayerPreparingUpdate(5);
            mp.start();
        } catch (IOException e) {
            Log.e(TAG, "Unexpected error.", e);
        }
    }

    @JavascriptInterface
    public void stopAudio() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // After an error the player is released and the field is cleared, so a later stop
        // or close does nothing.
        mp.release();
        if (this.mp == mp) {
            this.mp = null;
        }
        return true;
    }

    public void onMediaPlayerPreparingUpdate(int progress) {
        Message message = handler.obtainMessage(0);
        message.arg1 = progress;
        handler.sendMessage(message);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Always "reserve" 5% for preparing
        Message message = handler.obtainMessage(0);
        // For example, 50% buffered gives 5 + 47.5, truncated to 52, and 100% gives 100.
        message.arg1 = (int) (5 + 0.95 * percent);
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int position = msg.arg1;
        // The listener receives the current player field, which is null after stopAudio, close or
        // an error.
        listener.onBufferingUpdate(mp, position);
        return true;
    }
}
