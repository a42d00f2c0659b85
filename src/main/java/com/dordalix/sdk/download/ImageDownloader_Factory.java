/*
 * Builds ImageDownloader by pulling six values from their providers, calling the constructor, then
 * running the members injector on the new object before returning it. Each get creates a new
 * downloader, so the failed-URL set and soft download buffer it holds are not shared between
 * instances from separate calls.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.util.BitmapCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ImageDownloader_Factory implements Factory<ImageDownloader> {
  private final MembersInjector<ImageDownloader> membersInjector;
  /**
   * Supplies the BitmapCache that is passed as the first constructor argument.
   */
  private final Provider<BitmapCache> threadPoolProvider;
  private final Provider<DownloadFactory> downloadJobFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RemoteImageOwnerProxy> proxyProvider;
  /**
   * Both queue providers have the same type, so only order separates them: the download queue is
   * passed before the decode queue, matching the constructor's IMAGE_DOWNLOAD_QUEUE and
   * IMAGE_DECODER_QUEUE parameters.
   */
  private final Provider<ResourceQueue> downloadQueueProvider;
  private final Provider<ResourceQueue> decodeQueueProvider;

  public ImageDownloader_Factory(MembersInjector<ImageDownloader> membersInjector, Provider<BitmapCache> threadPoolProvider, Provider<DownloadFactory> downloadJobFactoryProvider, Provider<EventBus> eventBusProvider, Provider<RemoteImageOwnerProxy> proxyProvider, Provider<ResourceQueue> downloadQueueProvider, Provider<ResourceQueue> decodeQueueProvider) {
    // Null checks that take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadPoolProvider != null;
    this.threadPoolProvider = threadPoolProvider;
    assert downloadJobFactoryProvider != null;
    this.downloadJobFactoryProvider = downloadJobFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert proxyProvider != null;
    this.proxyProvider = proxyProvider;
    assert downloadQueueProvider != null;
    this.downloadQueueProvider = downloadQueueProvider;
    assert decodeQueueProvider != null;
    this.decodeQueueProvider = decodeQueueProvider;
  }

  @Override
  public ImageDownloader get() {
    // Argument order differs from the field order: the event bus comes before the owner proxy,
    // matching the constructor.
    return MembersInjectors.injectMembers(membersInjector, new ImageDownloader(threadPoolProvider.get(), downloadJobFactoryProvider.get(), eventBusProvider.get(), proxyProvider.get(), downloadQueueProvider.get(), decodeQueueProvider.get()));
  }

  /**
   * Creates a new factory wrapper on every call.
   */
  public static Factory<ImageDownloader> create(MembersInjector<ImageDownloader> membersInjector, Provider<BitmapCache> threadPoolProvider, Provider<DownloadFactory> downloadJobFactoryProvider, Provider<EventBus> eventBusProvider, Provider<RemoteImageOwnerProxy> proxyProvider, Provider<ResourceQueue> downloadQueueProvider, Provider<ResourceQueue> decodeQueueProvider) {
    return new ImageDownloader_Factory(membersInjector, threadPoolProvider, downloadJobFactoryProvider, eventBusProvider, proxyProvider, downloadQueueProvider, decodeQueueProvider);
  }
}
