/*
 * Builds the GroupAwarePlaylistMediaEventHandlerStrategy from five collaborators, a SettingsStore,
 * VibrateHelper, MediaQueue, ToastHelper and Android Handler, by passing them to
 * ApplicationModule.provideGroupAwarePlaylistMediaEventHandlerStrategy. The factory keeps only the
 * module and the five providers. Every get() reads each provider once and calls the module again,
 * so nothing is cached here.
 */
package hu.belmevo.di;

import android.os.Handler;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;

import javax.inject.Provider;

public final class GroupAwarePlaylistMediaEventHandlerStrategyFactory
    implements Factory<GroupAwarePlaylistMediaEventHandlerStrategy> {
  private final ApplicationModule module;
  /**
   * The provider field names do not match their types: contextProvider yields the SettingsStore,
   * vibratorProvider the VibrateHelper, mediaProvider the MediaQueue and toastProvider the
   * ToastHelper.
   */
  private final Provider<SettingsStore> contextProvider;
  private final Provider<VibrateHelper> vibratorProvider;
  private final Provider<MediaQueue> mediaProvider;
  private final Provider<ToastHelper> toastProvider;
  private final Provider<Handler> handlerProvider;

  public GroupAwarePlaylistMediaEventHandlerStrategyFactory(
      ApplicationModule module,
      Provider<SettingsStore> contextProvider,
      Provider<VibrateHelper> vibratorProvider,
      Provider<MediaQueue> mediaProvider,
      Provider<ToastHelper> toastProvider,
      Provider<Handler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GroupAwarePlaylistMediaEventHandlerStrategy get() {
    return provideGroupAwarePlaylistMediaEventHandlerStrategy();
  }

  public GroupAwarePlaylistMediaEventHandlerStrategy
      provideGroupAwarePlaylistMediaEventHandlerStrategy() {
    // Each provider is read once per call, left to right in the order written, and the module
    // receives the values in that same order. A null strategy from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGroupAwarePlaylistMediaEventHandlerStrategy(
            contextProvider.get(),
            vibratorProvider.get(),
            mediaProvider.get(),
            toastProvider.get(),
            handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupAwarePlaylistMediaEventHandlerStrategy> create(
      ApplicationModule module,
      Provider<SettingsStore> contextProvider,
      Provider<VibrateHelper> vibratorProvider,
      Provider<MediaQueue> mediaProvider,
      Provider<ToastHelper> toastProvider,
      Provider<Handler> handlerProvider) {
    return new GroupAwarePlaylistMediaEventHandlerStrategyFactory(
        module, contextProvider, vibratorProvider, mediaProvider, toastProvider, handlerProvider);
  }
}
