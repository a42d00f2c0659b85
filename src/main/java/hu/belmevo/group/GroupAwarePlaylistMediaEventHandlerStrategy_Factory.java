/*
 * Dagger factory for the group-aware playlist strategy. get() takes one value from each of the
 * five providers in constructor order, builds the strategy, and passes it through the members
 * injector before returning it. create() is a static shortcut to the constructor. Every get()
 * builds a fresh object; nothing here caches, so the singleton annotation on the strategy is not
 * enforced by this class.
 */
package hu.belmevo.group;

import android.os.Handler;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupAwarePlaylistMediaEventHandlerStrategy_Factory
  implements
  Factory<GroupAwarePlaylistMediaEventHandlerStrategy> {

  /**
   * Applied after the constructor has finished, so any member-injected fields are still unset
   * while the base constructor runs.
   */
  private final MembersInjector<GroupAwarePlaylistMediaEventHandlerStrategy> membersInjector;
  private final Provider<SettingsStore> sdkProvider;
  private final Provider<VibrateHelper> vibrateProvider;
  private final Provider<MediaQueue> mediaProvider;
  private final Provider<ToastHelper> toastProvider;
  private final Provider<Handler> handlerProvider;

  public GroupAwarePlaylistMediaEventHandlerStrategy_Factory(
    MembersInjector<GroupAwarePlaylistMediaEventHandlerStrategy> membersInjector,
    Provider<SettingsStore> sdkProvider,
    Provider<VibrateHelper> vibrateProvider,
    Provider<MediaQueue> mediaProvider,
    Provider<ToastHelper> toastProvider,
    Provider<Handler> handlerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sdkProvider != null;
    this.sdkProvider = sdkProvider;
    assert vibrateProvider != null;
    this.vibrateProvider = vibrateProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GroupAwarePlaylistMediaEventHandlerStrategy get() {
    // Each provider is called once per get(), in parameter order: settings store, vibrate helper,
    // media queue, toast helper, handler.
    return MembersInjectors.injectMembers(
      membersInjector,
      new GroupAwarePlaylistMediaEventHandlerStrategy(
        sdkProvider.get(),
        vibrateProvider.get(),
        mediaProvider.get(),
        toastProvider.get(),
        handlerProvider.get()));
  }

  public static Factory<GroupAwarePlaylistMediaEventHandlerStrategy> create(
    MembersInjector<GroupAwarePlaylistMediaEventHandlerStrategy> membersInjector,
    Provider<SettingsStore> sdkProvider,
    Provider<VibrateHelper> vibrateProvider,
    Provider<MediaQueue> mediaProvider,
    Provider<ToastHelper> toastProvider,
    Provider<Handler> handlerProvider) {
    // Same as calling the constructor; takes the injector and providers in the same order.
    return new GroupAwarePlaylistMediaEventHandlerStrategy_Factory(
      membersInjector,
      sdkProvider,
      vibrateProvider,
      mediaProvider,
      toastProvider,
      handlerProvider);
  }
}
