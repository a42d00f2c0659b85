package hu.belmevo.di;

import com.dordalix.sdk.SdkContext;
import com.dordalix.sdk.condition.ConditionChecker;
import com.dordalix.sdk.download.DownloadManager;
import com.dordalix.sdk.file.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.news.NewsController;
import hu.belmevo.news.NewsLocator;
import javax.inject.Provider;

/**
 * Builds NewsController from five dependencies. Each one is fetched from its own provider on every
 * get().
 */
public final class ApplicationModuleNewsControllerFactory implements Factory<NewsController> {

    private final ApplicationModule module;

    private final Provider<DownloadManager> downloadManagerProvider;

    private final Provider<SdkContext> sdkContextProvider;

    private final Provider<ConditionChecker> conditionCheckerProvider;

    private final Provider<FileStorage> fileStorageProvider;

    private final Provider<NewsLocator> newsLocatorStrategyProvider;

    public ApplicationModuleNewsControllerFactory(final ApplicationModule module,
            final Provider<DownloadManager> downloadManagerProvider,
            final Provider<SdkContext> sdkContextProvider,
            final Provider<ConditionChecker> conditionCheckerProvider,
            final Provider<FileStorage> fileStorageProvider,
            final Provider<NewsLocator> newsLocatorStrategyProvider) {
        // These asserts are skipped unless assertions are enabled. With them off, a null provider
        // fails only when newInstance() dereferences it.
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
        // Each call builds a new controller unless the module method itself returns a shared
        // object.
        return newInstance();
    }

    public NewsController newInstance() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order:
        // download manager, SDK context, condition checker, file storage, then locator. A provider
        // that throws stops the later ones from being queried. A null result from the module
        // becomes a NullPointerException with this message.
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
            final Provider<DownloadManager> downloadManagerProvider,
            final Provider<SdkContext> sdkContextProvider,
            final Provider<ConditionChecker> conditionCheckerProvider,
            final Provider<FileStorage> fileStorageProvider,
            final Provider<NewsLocator> newsLocatorStrategyProvider) {
        return new ApplicationModuleNewsControllerFactory(module, downloadManagerProvider,
                sdkContextProvider, conditionCheckerProvider, fileStorageProvider,
                newsLocatorStrategyProvider);
    }

}
