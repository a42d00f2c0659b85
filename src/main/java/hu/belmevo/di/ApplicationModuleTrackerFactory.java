/*
 * Builds a Google Analytics Tracker by fetching a GoogleAnalytics instance and a String from their
 * providers and passing both to ApplicationModule.provideTracker. get() forwards to newInstance(),
 * and create() takes the module and both providers in constructor order.
 */
package hu.belmevo.di;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModuleTrackerFactory implements Factory<Tracker> {

    private final ApplicationModule module;

    private final Provider<GoogleAnalytics> googleAnalyticsProvider;

    /**
     * Supplies the String passed as the second argument of provideTracker; its value comes
     * entirely from whatever provider is passed to the constructor.
     */
    private final Provider<String> trackerIdProvider;

    public ApplicationModuleTrackerFactory(final ApplicationModule module,
            final Provider<GoogleAnalytics> googleAnalyticsProvider,
            final Provider<String> trackerIdProvider) {
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
        assert trackerIdProvider != null;
        this.trackerIdProvider = trackerIdProvider;
    }

    @Override
    public Tracker get() {
        return newInstance();
    }

    public Tracker newInstance() {
        // The GoogleAnalytics instance is fetched before the String because arguments are
        // evaluated left to right; a null Tracker from the module throws a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(module.provideTracker(googleAnalyticsProvider.get(),
                trackerIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link Tracker}.
     */
    public static Factory<Tracker> create(final ApplicationModule module,
            final Provider<GoogleAnalytics> googleAnalyticsProvider,
            final Provider<String> trackerIdProvider) {
        return new ApplicationModuleTrackerFactory(module, googleAnalyticsProvider,
                trackerIdProvider);
    }

}
