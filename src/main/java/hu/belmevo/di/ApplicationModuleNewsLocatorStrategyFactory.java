/*
 * Supplies the NewsLocator binding by taking a NewsLocatorStrategyImpl from its provider and
 * passing it through ApplicationModule.provideNewsLocatorStrategy. get() and newInstance() run the
 * same path, and create() builds the factory from the module and provider.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.news.NewsLocator;
import hu.belmevo.news.NewsLocatorStrategyImpl;
import javax.inject.Provider;

public final class ApplicationModuleNewsLocatorStrategyFactory implements Factory<NewsLocator> {

    private final ApplicationModule module;

    private final Provider<NewsLocatorStrategyImpl> newsLocatorStrategyImplProvider;

    public ApplicationModuleNewsLocatorStrategyFactory(final ApplicationModule module,
            final Provider<NewsLocatorStrategyImpl> newsLocatorStrategyImplProvider) {
        assert module != null;
        this.module = module;
        assert newsLocatorStrategyImplProvider != null;
        this.newsLocatorStrategyImplProvider = newsLocatorStrategyImplProvider;
    }

    @Override
    public NewsLocator get() {
        // Forwarding keeps one code path: the provider lookup, the module call and the null check
        // all happen in newInstance(), with nothing cached between calls.
        return newInstance();
    }

    public NewsLocator newInstance() {
        // A null return from the module method becomes a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module
                .provideNewsLocatorStrategy(newsLocatorStrategyImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link NewsLocator}.
     */
    public static Factory<NewsLocator> create(final ApplicationModule module,
            final Provider<NewsLocatorStrategyImpl> newsLocatorStrategyImplProvider) {
        return new ApplicationModuleNewsLocatorStrategyFactory(module,
                newsLocatorStrategyImplProvider);
    }

}
