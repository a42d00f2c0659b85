/*
 * Dagger factory for the group state machine. It keeps one provider per constructor argument plus
 * a members injector, and get() builds a new machine from fresh provider values and then runs
 * members injection on it. The machine's constructor registers it on the event bus and removes the
 * disconnected dialog fragment, so every get() has those effects as well. create() is a static
 * shortcut to the constructor with the same argument order.
 */
package hu.belmevo.group;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import hu.belmevo.controller.GroupAwareMediaPlayerController;

import javax.inject.Provider;

public final class GroupTravelControllerStateMachine_Factory
  implements Factory<GroupTravelControllerStateMachine> {

  /**
   * Applied after the constructor returns, so any member-injected fields are unset while the
   * constructor builds the states and watchers.
   */
  private final MembersInjector<GroupTravelControllerStateMachine> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<com.dordalix.sdk.media.MediaQueue> mediaProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  /**
   * Read once per get(); the one wrapper obtained is handed to both the follower's
   * LocalStateWatcher and the host's MemberStateWatcher.
   */
  private final Provider<DatabaseReferenceWrapper> dbWrapperProvider;
  /**
   * Base strategy, which becomes the machine's first media controller and is also passed to the
   * host state.
   */
  private final
  Provider<PlaylistMediaEventHandlerStrategy> playlistStrategyProvider;
  /**
   * Group-aware strategy, which is passed only to the host state, alongside the base strategy.
   */
  private final
  Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupStrategyProvider;
  private final Provider<GuideController> guideProvider;
  /**
   * The same session object is used for branch selection, disconnection checks and both watchers.
   */
  private final Provider<TravelerGroup> groupServiceProvider;
  private final
  Provider<GroupAwareMediaPlayerController> controllerProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;

  public GroupTravelControllerStateMachine_Factory(
    MembersInjector<GroupTravelControllerStateMachine> membersInjector,
    Provider<EventBus> eventBusProvider,
    Provider<com.dordalix.sdk.media.MediaQueue> mediaProvider,
    Provider<BelmeVo> belmeVoProvider,
    Provider<DatabaseReferenceWrapper> dbWrapperProvider,
    Provider<PlaylistMediaEventHandlerStrategy> playlistStrategyProvider,
    Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupStrategyProvider,
    Provider<GuideController> guideProvider,
    Provider<TravelerGroup> groupServiceProvider,
    Provider<GroupAwareMediaPlayerController> controllerProvider,
    Provider<FragmentHelper> fragmentHelperProvider) {
    // These asserts check only when assertions are enabled; without them a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert dbWrapperProvider != null;
    this.dbWrapperProvider = dbWrapperProvider;
    assert playlistStrategyProvider != null;
    this.playlistStrategyProvider = playlistStrategyProvider;
    assert groupStrategyProvider != null;
    this.groupStrategyProvider = groupStrategyProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert groupServiceProvider != null;
    this.groupServiceProvider = groupServiceProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  @Override
  public GroupTravelControllerStateMachine get() {
    // Provider order follows the constructor: event bus, media queue, BelmeVo, database wrapper,
    // base strategy, group strategy, guide controller, group session, player controller, fragment
    // helper. Each provider is called exactly once per get().
    return MembersInjectors.injectMembers(
      membersInjector,
      new GroupTravelControllerStateMachine(
        eventBusProvider.get(),
        mediaProvider.get(),
        belmeVoProvider.get(),
        dbWrapperProvider.get(),
        playlistStrategyProvider.get(),
        groupStrategyProvider.get(),
        guideProvider.get(),
        groupServiceProvider.get(),
        controllerProvider.get(),
        fragmentHelperProvider.get()));
  }

  public static Factory<GroupTravelControllerStateMachine> create(
    MembersInjector<GroupTravelControllerStateMachine> membersInjector,
    Provider<EventBus> eventBusProvider,
    Provider<com.dordalix.sdk.media.MediaQueue> mediaProvider,
    Provider<BelmeVo> belmeVoProvider,
    Provider<DatabaseReferenceWrapper> dbWrapperProvider,
    Provider<PlaylistMediaEventHandlerStrategy> playlistStrategyProvider,
    Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupStrategyProvider,
    Provider<GuideController> guideProvider,
    Provider<TravelerGroup> groupServiceProvider,
    Provider<GroupAwareMediaPlayerController> controllerProvider,
    Provider<FragmentHelper> fragmentHelperProvider) {
    // Equivalent to the constructor; it keeps no state of its own.
    return new GroupTravelControllerStateMachine_Factory(
      membersInjector,
      eventBusProvider,
      mediaProvider,
      belmeVoProvider,
      dbWrapperProvider,
      playlistStrategyProvider,
      groupStrategyProvider,
      guideProvider,
      groupServiceProvider,
      controllerProvider,
      fragmentHelperProvider);
  }
}
