/*
 * Provides a MediaLoader by taking a VideoPresenterImpl from the upstream provider and passing it
 * to ApplicationModule.provideVideoPresenter. Injected code that asks for a MediaLoader gets
 * whatever the module returns for that presenter. The result is null-checked before it is handed
 * out.
 */
package hu.belmevo.di;

import com.dordalix.sdk.media.player.MediaLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.media.VideoPresenterImpl;

import javax.inject.Provider;

public final class VideoPresenterProvider implements Factory<MediaLoader> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Queried afresh on each get(); this class caches neither the presenter nor the MediaLoader
   * built from it.
   */
  private final Provider<VideoPresenterImpl> videoPresenterProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public MediaLoader get() {
    return provideVideoPresenter();
  }

  public VideoPresenterProvider(ApplicationModule module, Provider<VideoPresenterImpl> videoPresenterProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && videoPresenterProvider == null) {
      throw new AssertionError();
    }
    this.videoPresenterProvider = videoPresenterProvider;
  }

  /**
   * A null MediaLoader from the module becomes a NullPointerException with the quoted message
   * instead of reaching the caller.
   */
  public MediaLoader provideVideoPresenter() {
    return Preconditions.checkNotNull(module.provideVideoPresenter(videoPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaLoader> create(ApplicationModule module, Provider<VideoPresenterImpl> videoPresenterProvider) {
    return new VideoPresenterProvider(module, videoPresenterProvider);
  }
}
