/*
 * Creates NewsController instances from five providers, taking one value from each on every get
 * call and passing them to the constructor in the same order.
 */
package hu.belmevo.news;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsController_Factory implements Factory<NewsController> {
  private final Provider<DownloadFactory> downloaderProvider;

  private final Provider<SettingsStore> preferencesProvider;

  /**
   * The value from this provider becomes the forced-bundle condition, the constructor's third
   * argument.
   */
  private final Provider<Condition> conditionProvider;

  private final Provider<FileSystem> fileStoreProvider;

  private final Provider<NewsLocator> locatorProvider;

  public NewsController_Factory(
      Provider<DownloadFactory> downloaderProvider,
      Provider<SettingsStore> preferencesProvider,
      Provider<Condition> conditionProvider,
      Provider<FileSystem> fileStoreProvider,
      Provider<NewsLocator> locatorProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces as a failure in get.
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert conditionProvider != null;
    this.conditionProvider = conditionProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert locatorProvider != null;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public NewsController get() {
    // A new controller is built per call, with arguments in constructor order: downloader,
    // preferences, forced-bundle condition, file system, locator.
    return new NewsController(
        downloaderProvider.get(),
        preferencesProvider.get(),
        conditionProvider.get(),
        fileStoreProvider.get(),
        locatorProvider.get());
  }

  /**
   * Static shortcut that only calls the constructor.
   */
  public static Factory<NewsController> create(
      Provider<DownloadFactory> downloaderProvider,
      Provider<SettingsStore> preferencesProvider,
      Provider<Condition> conditionProvider,
      Provider<FileSystem> fileStoreProvider,
      Provider<NewsLocator> locatorProvider) {
    return new NewsController_Factory(
        downloaderProvider,
        preferencesProvider,
        conditionProvider,
        fileStoreProvider,
        locatorProvider);
  }
}
