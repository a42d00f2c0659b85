/*
 * Implements Dagger's Factory for ImageProviderImpl: it stores four providers and, on each get(),
 * pulls one value from every provider and passes them to the constructor. Nothing is cached here,
 * so every get() yields a new instance that starts its own two background threads.
 */
package com.dordalix.sdk.image;

import com.dordalix.sdk.download.ImageDecoder;
import com.dordalix.sdk.download.ImageDownloadProducer;
import com.dordalix.sdk.download.ImageDownloader;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageProviderImpl_Factory implements Factory<ImageProviderImpl> {
  private final Provider<ImageDownloadProducer> downloadProducerProvider;
  private final Provider<ImageDownloader> downloaderProvider;
  private final Provider<ImageDecoder> decoderProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;

  public ImageProviderImpl_Factory(
      Provider<ImageDownloadProducer> downloadProducerProvider,
      Provider<ImageDownloader> downloaderProvider,
      Provider<ImageDecoder> decoderProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {
    // The asserts check providers only when JVM assertions are enabled.
    assert downloadProducerProvider != null;
    this.downloadProducerProvider = downloadProducerProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert decoderProvider != null;
    this.decoderProvider = decoderProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  @Override
  public ImageProviderImpl get() {
    // Argument order matches the constructor: producer, downloader, decoder, factory; the
    // downloader and decoder go to threads and are not stored.
    return new ImageProviderImpl(
        downloadProducerProvider.get(),
        downloaderProvider.get(),
        decoderProvider.get(),
        resourceFactoryProvider.get());
  }

  /**
   * Static convenience equal to calling the constructor.
   */
  public static Factory<ImageProviderImpl> create(
      Provider<ImageDownloadProducer> downloadProducerProvider,
      Provider<ImageDownloader> downloaderProvider,
      Provider<ImageDecoder> decoderProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {
    return new ImageProviderImpl_Factory(
        downloadProducerProvider, downloaderProvider, decoderProvider, resourceFactoryProvider);
  }
}
