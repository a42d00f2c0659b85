/*
 * Singleton that forwards play, pause and seek to the player obtained from the injected media
 * queue. Next, previous and the hasNext/hasPrevious checks go to the queue itself. canStart
 * combines the player's playing state with whether the queue's current item is available.
 */
package com.dordalix.sdk.controller;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.player.Player;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaPlayerControllerImpl implements MediaPlayerController {
  protected final Player player;
  protected final MediaQueue mediaService;

  @Inject
  public MediaPlayerControllerImpl(MediaQueue mediaService) {
    this.mediaService = mediaService;
    // The player reference is read once at construction and reused by every later call.
    this.player = mediaService.getPlayer();
  }

  @Override
  public void play() {
    player.play();
  }

  @Override
  public void pause() {
    player.pause();
  }

  @Override
  public void seekTo(int pos) {
    player.seekTo(pos);
  }

  @Override
  public void next() {
    mediaService.next();
  }

  @Override
  public void previous() {
    mediaService.previous();
  }

  @Override
  public boolean canStart() {
    // A paused player can start again: play() resumes it.
    boolean inactive = !player.isPlaying();
    if (inactive) {
      // Availability of the current item decides only when the player is not playing.
      MediaItem item = mediaService.current();
      if (item != null) {
        return item.isAvailable();
      }
    }
    // Reached when the player is playing, returning false, or when it is idle with no current
    // item, returning true. An idle player whose current item is unavailable already returned
    // false above.
    return inactive;
  }

  @Override
  public boolean isPlaying() {
    return player.isPlaying();
  }

  @Override
  public boolean hasNext() {
    return mediaService.hasNext();
  }

  @Override
  public boolean hasPrevious() {
    return mediaService.hasPrevious();
  }
}
