/*
 * Downloads an item's resource file on an AsyncTask while also implementing Player. play() starts
 * it once on the injected executor. onPreExecute posts a start, doInBackground runs the download
 * with this task as the progress listener, and onPostExecute posts a finish unless an error was
 * reported. Byte counts from update() are exposed as position and duration, and pause() and stop()
 * cancel the task.
 */
package com.dordalix.sdk.media.player;

import android.os.AsyncTask;
import android.util.Log;

import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.resource.Resource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class DownloadTask extends AsyncTask<Void, Void, Void> implements IntListener, Player {
    private static final String LOG_TAG = DownloadTask.class.getCanonicalName();
    private final MediaEventDispatcher eventDispatcher;
    private final Executor executor;
    private final DownloadFactory downloader;
    private final MediaItem media;
    private final Resource resource;
    private int bytesDone;
    /**
     * Written on the worker thread in reportError and read in onPostExecute.
     */
    private volatile boolean failed;
    private int bytesTotal;

    @Inject
    public DownloadTask(MediaEventDispatcher eventDispatcher,
                        Executor executor,
                        DownloadFactory downloader,
                        MediaItem media) {
        this.eventDispatcher = eventDispatcher;
        this.executor = executor;
        this.downloader = downloader;
        this.media = media;
        resource = media.getResourceItem();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        eventDispatcher.dispatchStarted(media);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            startDownload();
        } catch (DownloadSizeException e) {
            Log.e(LOG_TAG, "No room for audio: " + resource, e);
            reportError(PlaybackErrorEvent.ErrorType.NOT_ENOUGH_SPACE);
        } catch (InterruptedException ignore) {
        } catch (Throwable t) {
            // Everything else, including runtime errors, becomes DOWNLOAD_FAILED. An
            // InterruptedException reports nothing and leaves failed false.
            Log.e(LOG_TAG, "Failed to download audio: " + resource, t);
            reportError(PlaybackErrorEvent.ErrorType.DOWNLOAD_FAILED);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // AsyncTask calls onCancelled instead of this method for a cancelled task, so a paused or
        // stopped download posts no finish. An interrupted download that returned normally does
        // post one.
        if (!failed) {
            eventDispatcher.dispatchFinished(media);
        }
    }

    private void reportError(PlaybackErrorEvent.ErrorType errorType) {
        // Set before dispatching the error, so the finish in onPostExecute is suppressed.
        failed = true;
        eventDispatcher.dispatchError(media, errorType);
    }

    private void startDownload() throws IOException, FileNotFoundException, InterruptedException, HttpStatusException, DownloadSizeException {
        // Passes this task both as the IntListener that receives update() and to
        // Conditions.whenCancelled.
        downloader.createDownload(resource.getFile(), resource.getPath(), this, Conditions.whenCancelled(this)).download();
    }

    @Override
    public synchronized void update(int done, int total) {
        bytesDone = done;
        bytesTotal = total;
    }

    @Override
    public void pause() {
        // Only a running task is cancelled, and cancel(false) doesn't interrupt the worker. The 0,
        // 0 progress event is what AudioPlayer reacts to by dropping and stopping this task.
        if (isRunning()) {
            cancel(false);
            eventDispatcher.dispatchProgress(media, 0, 0);
        }
    }

    @Override
    public void play() {
        // An AsyncTask can execute only once, so play() on a running or finished task does nothing
        // instead of throwing.
        if (getStatus() == Status.PENDING) {
            executeOnExecutor(executor);
        }
    }

    @Override
    public boolean isPlaying() {
        return isRunning();
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    private boolean isRunning() {
        return getStatus() == Status.RUNNING;
    }

    /**
     * Seeking, resuming, release, reset and the focus and attach callbacks do nothing for a
     * download.
     */
    @Override
    public void seekTo(int pos) {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isPaused() {
        // pause() cancels instead of suspending, so this task never reports a paused state.
        return false;
    }

    @Override
    public synchronized int getPosition() {
        return bytesDone;
    }

    @Override
    public synchronized int getDuration() {
        return bytesTotal;
    }

    @Override
    public void stop() {
        // Cancels in any state. Unlike pause(), it posts no progress event.
        cancel(false);
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isIdle() {
        return false;
    }

    @Override
    public boolean isPreparing() {
        return false;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public boolean isLocalOnly() {
        return false;
    }
}
