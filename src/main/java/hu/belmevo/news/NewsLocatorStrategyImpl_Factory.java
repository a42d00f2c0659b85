/*
 * Creates NewsLocatorStrategyImpl instances from seven providers, reading a value from each on
 * every get call and passing them in constructor order.
 */
package hu.belmevo.news;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsLocatorStrategyImpl_Factory implements Factory<NewsLocatorStrategyImpl> {
  private final Provider<DownloadFactory> downloaderProvider;

  private final Provider<FileSystem> fileProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * The two String providers both supply plain strings, so only their position tells them apart:
   * the first is the news base URL and the second is the shop bundle id.
   */
  private final Provider<String> urlProvider;

  private final Provider<String> shopIdProvider;

  /**
   * Boolean and Integer values are unboxed at the constructor call, so a provider returning null
   * throws NullPointerException in get.
   */
  private final Provider<Boolean> liteProvider;

  private final Provider<Integer> versionCodeProvider;

  public NewsLocatorStrategyImpl_Factory(
      Provider<DownloadFactory> downloaderProvider,
      Provider<FileSystem> fileProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<String> urlProvider,
      Provider<String> shopIdProvider,
      Provider<Boolean> liteProvider,
      Provider<Integer> versionCodeProvider) {
    // These null checks on providers run only with Java assertions enabled.
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert shopIdProvider != null;
    this.shopIdProvider = shopIdProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public NewsLocatorStrategyImpl get() {
    // A new instance is built per call, and its constructor resolves the lookup file through the
    // FileSystem value each time.
    return new NewsLocatorStrategyImpl(
        downloaderProvider.get(),
        fileProvider.get(),
        mapperProvider.get(),
        urlProvider.get(),
        shopIdProvider.get(),
        liteProvider.get(),
        versionCodeProvider.get());
  }

  /**
   * Static shortcut that only calls the constructor.
   */
  public static Factory<NewsLocatorStrategyImpl> create(
      Provider<DownloadFactory> downloaderProvider,
      Provider<FileSystem> fileProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<String> urlProvider,
      Provider<String> shopIdProvider,
      Provider<Boolean> liteProvider,
      Provider<Integer> versionCodeProvider) {
    return new NewsLocatorStrategyImpl_Factory(
        downloaderProvider,
        fileProvider,
        mapperProvider,
        urlProvider,
        shopIdProvider,
        liteProvider,
        versionCodeProvider);
  }
}
