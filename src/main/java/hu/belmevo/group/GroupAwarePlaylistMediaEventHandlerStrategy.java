/*
 * Extends the playlist strategy so that advancing to the next item can be held back. While paused,
 * an advance request is remembered instead of run, and resume() replays one held advance. The
 * advance, pause and resume methods are synchronized on the instance, so they never interleave. A
 * prefetch event resumes implicitly, and if an advance was pending it skips the base class
 * prefetch handling.
 */
package hu.belmevo.group;

import android.os.Handler;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupAwarePlaylistMediaEventHandlerStrategy
  extends PlaylistMediaEventHandlerStrategy {

  private boolean paused;

  /**
   * True only while an advance has been held during a pause; several advances during one pause
   * collapse into a single replay.
   */
  private boolean deferred;

  @Inject
  public GroupAwarePlaylistMediaEventHandlerStrategy(SettingsStore sdk,
                                                     VibrateHelper vibrateHelper,
                                                     MediaQueue mediaQueue,
                                                     ToastHelper toastHelper,
                                                     Handler handler) {
    super(sdk, vibrateHelper, mediaQueue, toastHelper, handler);
  }

  @Override
  protected synchronized void advancePlayback() {
    if (paused) {
      deferred = true;
      return;
    }
    super.advancePlayback();
  }

  public synchronized void pause() {
    paused = true;
  }

  public synchronized void resume() {
    paused = false;
    if (deferred) {
      // Calls the base method directly because the override would check paused again; the flag is
      // cleared only after the advance runs.
      super.advancePlayback();
      deferred = false;
    }
  }

  @Override
  public void onPrefetchEvent(PlaybackProgressEvent progress) {
    // Read before resume() clears it: if an advance was pending, resume already advanced and the
    // base prefetch handling is skipped.
    boolean aborted = deferred;
    resume();
    if (!aborted) {
      super.onPrefetchEvent(progress);
    }
  }
}
