/*
 * Supplies ImageDownloadProducer by pulling the bitmap cache, owner proxy and two resource queues
 * from their providers and calling the constructor on every get, so each call yields a new
 * producer.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.util.BitmapCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageDownloadProducer_Factory implements Factory<ImageDownloadProducer> {
  private final Provider<BitmapCache> cacheProvider;
  private final Provider<RemoteImageOwnerProxy> proxyProvider;
  /**
   * The two queue providers share a type, so only their order separates them: the download queue
   * comes before the decode queue, here and in the constructor.
   */
  private final Provider<ResourceQueue> downloadQueueProvider;
  private final Provider<ResourceQueue> decodeQueueProvider;

  public ImageDownloadProducer_Factory(Provider<BitmapCache> cacheProvider, Provider<RemoteImageOwnerProxy> proxyProvider, Provider<ResourceQueue> downloadQueueProvider, Provider<ResourceQueue> decodeQueueProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert proxyProvider != null;
    this.proxyProvider = proxyProvider;
    assert downloadQueueProvider != null;
    this.downloadQueueProvider = downloadQueueProvider;
    assert decodeQueueProvider != null;
    this.decodeQueueProvider = decodeQueueProvider;
  }

  @Override
  public ImageDownloadProducer get() {
    // Swapping the last two arguments would route resources that have a file to the download queue
    // and those without one to the decode queue.
    return new ImageDownloadProducer(cacheProvider.get(), proxyProvider.get(), downloadQueueProvider.get(), decodeQueueProvider.get());
  }

  public static Factory<ImageDownloadProducer> create(Provider<BitmapCache> cacheProvider, Provider<RemoteImageOwnerProxy> proxyProvider, Provider<ResourceQueue> downloadQueueProvider, Provider<ResourceQueue> decodeQueueProvider) {
    return new ImageDownloadProducer_Factory(cacheProvider, proxyProvider, downloadQueueProvider, decodeQueueProvider);
  }
}
