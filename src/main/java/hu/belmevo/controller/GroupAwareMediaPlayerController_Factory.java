/*
 * Builds GroupAwareMediaPlayerController instances for Dagger. Each get call pulls a fresh
 * Context, MediaQueue and EventBus from the stored providers, passes them to the constructor, then
 * runs the members injector on the new object before returning it. The providers themselves are
 * kept, not their values, so every get asks them again and nothing is cached here.
 */
package hu.belmevo.controller;

import android.content.Context;

import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GroupAwareMediaPlayerController_Factory
    implements Factory<GroupAwareMediaPlayerController> {
  private final MembersInjector<GroupAwareMediaPlayerController> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<MediaQueue> mediaProvider;
  private final Provider<EventBus> eventBusProvider;

  public GroupAwareMediaPlayerController_Factory(
      MembersInjector<GroupAwareMediaPlayerController> membersInjector,
      Provider<Context> contextProvider,
      Provider<MediaQueue> mediaProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GroupAwareMediaPlayerController get() {
    // Constructor injection happens first, then field and method injection through the members
    // injector, and the result of that step is what get returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupAwareMediaPlayerController(
            contextProvider.get(), mediaProvider.get(), eventBusProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with the four arguments in
   * the same order.
   */
  public static Factory<GroupAwareMediaPlayerController> create(
      MembersInjector<GroupAwareMediaPlayerController> membersInjector,
      Provider<Context> contextProvider,
      Provider<MediaQueue> mediaProvider,
      Provider<EventBus> eventBusProvider) {
    return new GroupAwareMediaPlayerController_Factory(
        membersInjector, contextProvider, mediaProvider, eventBusProvider);
  }
}
