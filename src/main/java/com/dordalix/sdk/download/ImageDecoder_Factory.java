/*
 * Builds ImageDecoder instances. get pulls a value from each of five providers, calls the
 * constructor, then passes the new object through the members injector before returning it.
 * Providers map to constructor parameters in order: bitmap cache (threadPoolProvider), decode
 * queue, owner proxy, event bus, file system.
 */
package com.dordalix.sdk.download;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.util.BitmapCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ImageDecoder_Factory implements Factory<ImageDecoder> {
  /**
   * Applied after construction, so anything it injects into fields or methods is present only once
   * get returns, not inside the constructor.
   */
  private final MembersInjector<ImageDecoder> membersInjector;
  private final Provider<BitmapCache> threadPoolProvider;
  private final Provider<ResourceQueue> queueProvider;
  private final Provider<RemoteImageOwnerProxy> proxyProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FileSystem> fileCacheProvider;

  public ImageDecoder_Factory(MembersInjector<ImageDecoder> membersInjector, Provider<BitmapCache> threadPoolProvider, Provider<ResourceQueue> queueProvider, Provider<RemoteImageOwnerProxy> proxyProvider, Provider<EventBus> eventBusProvider, Provider<FileSystem> fileCacheProvider) {
    // Null checks that take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadPoolProvider != null;
    this.threadPoolProvider = threadPoolProvider;
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert proxyProvider != null;
    this.proxyProvider = proxyProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fileCacheProvider != null;
    this.fileCacheProvider = fileCacheProvider;
  }

  @Override
  public ImageDecoder get() {
    // queueProvider must supply the decode queue, because ImageDecoder binds this argument under
    // the IMAGE_DECODER_QUEUE name.
    return MembersInjectors.injectMembers(membersInjector, new ImageDecoder(threadPoolProvider.get(), queueProvider.get(), proxyProvider.get(), eventBusProvider.get(), fileCacheProvider.get()));
  }

  /**
   * Returns a new factory on each call.
   */
  public static Factory<ImageDecoder> create(MembersInjector<ImageDecoder> membersInjector, Provider<BitmapCache> threadPoolProvider, Provider<ResourceQueue> queueProvider, Provider<RemoteImageOwnerProxy> proxyProvider, Provider<EventBus> eventBusProvider, Provider<FileSystem> fileCacheProvider) {
    return new ImageDecoder_Factory(membersInjector, threadPoolProvider, queueProvider, proxyProvider, eventBusProvider, fileCacheProvider);
  }
}
