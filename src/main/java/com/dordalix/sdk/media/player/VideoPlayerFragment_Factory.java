/*
 * Builds a VideoPlayerFragment through its no-argument constructor and then fills its fields with
 * the given members injector, so each get() returns a new, injected fragment.
 */
package com.dordalix.sdk.media.player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoPlayerFragment_Factory implements Factory<VideoPlayerFragment> {
  private static final boolean assertionsOff;
  private final MembersInjector<VideoPlayerFragment> membersInjector;

  static {
    assertionsOff = true;
  }

  public VideoPlayerFragment_Factory(MembersInjector<VideoPlayerFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoPlayerFragment get() {
    // The fragment's fields stay null until injectMembers runs on it.
    return MembersInjectors.injectMembers(membersInjector, new VideoPlayerFragment());
  }

  public static Factory<VideoPlayerFragment> create(MembersInjector<VideoPlayerFragment> membersInjector) {
    return new VideoPlayerFragment_Factory(membersInjector);
  }
}
