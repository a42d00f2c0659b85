/*
 * Turns image requests into Resources and hands each one, with its target object, to the download
 * producer. Construction starts the decoder and the downloader as daemon threads, so each new
 * instance starts two more; the @Singleton scope lets one injector share a single instance.
 */
package com.dordalix.sdk.image;

import com.dordalix.sdk.download.ImageDecoder;
import com.dordalix.sdk.download.ImageDownloadProducer;
import com.dordalix.sdk.download.ImageDownloader;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageProviderImpl implements ImageProvider {

  private final ImageDownloadProducer downloadProducer;
  private final ResourceFactory resourceFactory;

  @Inject
  public ImageProviderImpl(ImageDownloadProducer downloadProducer, ImageDownloader downloader,
      ImageDecoder decoder, ResourceFactory resourceFactory) {
    this.downloadProducer = downloadProducer;
    this.resourceFactory = resourceFactory;

    startDaemon(decoder, "ImageDecoder");
    startDaemon(downloader, "ImageDownloader");
  }

  public void startDaemon(Runnable runnable, String name) {
    Thread thread = new Thread(runnable, name);
    // Daemon threads do not keep the JVM alive once the other threads finish.
    thread.setDaemon(true);
    thread.start();
  }

  @Override
  public void loadImage(String coverageUUID, Object id) {
    // The string and city-id overloads both resolve through ResourceFactory and funnel into the
    // Resource overload.
    loadImage(resourceFactory.getResourceByUri(coverageUUID), id);
  }

  @Override
  public void loadImage(Resource resource, Object id) {
    downloadProducer.produce(resource, id);
  }

  @Override
  public void loadImage(long cityId, Object id) {
    loadImage(resourceFactory.getCityImage(cityId), id);
  }

}
