/*
 * Dagger factory that builds a DownloadTask from four providers and then runs a members injector
 * on it. The constructor only stores its arguments, and all the work happens per get() call.
 */
package com.dordalix.sdk.media.player;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.MediaEventDispatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DownloadTask_Factory implements Factory<DownloadTask> {
  @SuppressWarnings("all")
  private static final boolean $assertionsDisabled = true;
  /**
   * Applied to each new instance after construction, so members injected outside the constructor
   * are set before the task is returned.
   */
  private final MembersInjector<DownloadTask> membersInjector;
  private final Provider<MediaEventDispatcher> eventDispatcherProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<DownloadFactory> downloaderProvider;
  private final Provider<MediaItem> mediaProvider;

  /**
   * Nothing is resolved here; the providers are called only in get().
   */
  public DownloadTask_Factory(
      MembersInjector<DownloadTask> membersInjector,
      Provider<MediaEventDispatcher> eventDispatcherProvider,
      Provider<Executor> executorProvider,
      Provider<DownloadFactory> downloaderProvider,
      Provider<MediaItem> mediaProvider) {
      if (!$assertionsDisabled && membersInjector == null) {
        throw new AssertionError();
      }
    this.membersInjector = membersInjector;
      if (!$assertionsDisabled && eventDispatcherProvider == null) {
        throw new AssertionError();
      }
    this.eventDispatcherProvider = eventDispatcherProvider;
      if (!$assertionsDisabled && executorProvider == null) {
        throw new AssertionError();
      }
    this.executorProvider = executorProvider;
      if (!$assertionsDisabled && downloaderProvider == null) {
        throw new AssertionError();
      }
    this.downloaderProvider = downloaderProvider;
      if (!$assertionsDisabled && mediaProvider == null) {
        throw new AssertionError();
      }
    this.mediaProvider = mediaProvider;
  }

  @Override
  public DownloadTask get() {
    // Each call builds a separate DownloadTask, drawing one value from each provider at that
    // moment. injectMembers then returns the same instance it injected. A fresh task matters
    // because an AsyncTask can execute only once.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DownloadTask(
            eventDispatcherProvider.get(),
            executorProvider.get(),
            downloaderProvider.get(),
            mediaProvider.get()));
  }

  /**
   * Static creator that returns the same factory typed as the Factory interface.
   */
  public static Factory<DownloadTask> create(
      MembersInjector<DownloadTask> membersInjector,
      Provider<MediaEventDispatcher> eventDispatcherProvider,
      Provider<Executor> executorProvider,
      Provider<DownloadFactory> downloaderProvider,
      Provider<MediaItem> mediaProvider) {
    return new DownloadTask_Factory(
        membersInjector,
        eventDispatcherProvider,
        executorProvider,
        downloaderProvider,
        mediaProvider);
  }
}
