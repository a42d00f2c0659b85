/*
 * Playback commands and queue-navigation queries that a media player exposes to callers.
 */
package com.dordalix.sdk.controller;

public interface MediaPlayerController {

  void play();

  void pause();

  void seekTo(int pos);

  void next();

  void previous();

  boolean canStart();

  boolean isPlaying();

  boolean hasNext();

  boolean hasPrevious();
}
