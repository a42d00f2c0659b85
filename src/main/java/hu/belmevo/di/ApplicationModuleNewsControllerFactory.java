/*
 * Builds a NewsController by fetching five collaborators from their providers and passing them to
 * ApplicationModule.provideNewsController. The constructor stores the module and all five
 * providers; newInstance() is where they are read, once each per call, and get() forwards to it.
 * create() takes the same six arguments in the same order as the constructor.
 */
package hu.belmevo.di;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.news.NewsController;
import hu.belmevo.news.NewsLocator;
import javax.inject.Provider;

public final class ApplicationModuleNewsControllerFactory implements Factory<NewsController> {

    private final ApplicationModule module;

    /**
     * Each provider field is typed by what it supplies: sdkContextProvider yields the
     * SettingsStore, conditionCheckerProvider the Condition, fileStorageProvider the FileSystem
     * and newsLocatorStrategyProvider the NewsLocator.
     */
    private final Provider<DownloadFactory> downloadManagerProvider;

    private final Provider<SettingsStore> sdkContextProvider;

    private final Provider<Condition> conditionCheckerProvider;

    private final Provider<FileSystem> fileStorageProvider;

    private final Provider<NewsLocator> newsLocatorStrategyProvider;

    public ApplicationModuleNewsControllerFactory(final ApplicationModule module,
            final Provider<DownloadFactory> downloadManagerProvider,
            final Provider<SettingsStore> sdkContextProvider,
            final Provider<Condition> conditionCheckerProvider,
            final Provider<FileSystem> fileStorageProvider,
            final Provider<NewsLocator> newsLocatorStrategyProvider) {
        // Assertions only check for null when enabled at runtime; with them off, a null provider
        // is kept and fails with a NullPointerException inside newInstance().
        assert module != null;
        this.module = module;
        assert downloadManagerProvider != null;
        this.downloadManagerProvider = downloadManagerProvider;
        assert sdkContextProvider != null;
        this.sdkContextProvider = sdkContextProvider;
        assert conditionCheckerProvider != null;
        this.conditionCheckerProvider = conditionCheckerProvider;
        assert fileStorageProvider != null;
        this.fileStorageProvider = fileStorageProvider;
        assert newsLocatorStrategyProvider != null;
        this.newsLocatorStrategyProvider = newsLocatorStrategyProvider;
    }

    @Override
    public NewsController get() {
        return newInstance();
    }

    public NewsController newInstance() {
        // Java evaluates the arguments left to right, so the providers are queried in the order
        // download, settings, condition, file system, news locator; if one throws, the later ones
        // are not called and the module method is never reached.
        return Preconditions.checkNotNull(module.provideNewsController(downloadManagerProvider.get(),
                sdkContextProvider.get(), conditionCheckerProvider.get(),
                fileStorageProvider.get(), newsLocatorStrategyProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link NewsController}.
     */
    public static Factory<NewsController> create(
            final ApplicationModule module,
            final Provider<DownloadFactory> downloadManagerProvider,
            final Provider<SettingsStore> sdkContextProvider,
            final Provider<Condition> conditionCheckerProvider,
            final Provider<FileSystem> fileStorageProvider,
            final Provider<NewsLocator> newsLocatorStrategyProvider) {
        return new ApplicationModuleNewsControllerFactory(module, downloadManagerProvider,
                sdkContextProvider, conditionCheckerProvider, fileStorageProvider,
                newsLocatorStrategyProvider);
    }

}
