/*
 * Supplies a TracklogRecorder by obtaining a TracklogRecorderImpl from its provider and passing it
 * to ApplicationModule.provideTracklogRecorder, which returns the interface-typed value callers
 * receive. create() builds the factory from the module and that provider.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.feed.TracklogRecorderImpl;
import javax.inject.Provider;

public final class ApplicationModuleTracklogRecorderFactory implements Factory<TracklogRecorder> {

    private final ApplicationModule module;

    private final Provider<TracklogRecorderImpl> tracklogRecorderImplProvider;

    public ApplicationModuleTracklogRecorderFactory(final ApplicationModule module,
            final Provider<TracklogRecorderImpl> tracklogRecorderImplProvider) {
        // The asserts only run with assertions enabled; otherwise a null is stored and fails on
        // the first get().
        assert module != null;
        this.module = module;
        assert tracklogRecorderImplProvider != null;
        this.tracklogRecorderImplProvider = tracklogRecorderImplProvider;
    }

    @Override
    public TracklogRecorder get() {
        return newInstance();
    }

    public TracklogRecorder newInstance() {
        // The Impl is fetched anew on every call, and a null result from the module throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideTracklogRecorder(tracklogRecorderImplProvider
                .get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link TracklogRecorder}.
     */
    public static Factory<TracklogRecorder> create(final ApplicationModule module,
            final Provider<TracklogRecorderImpl> tracklogRecorderImplProvider) {
        return new ApplicationModuleTracklogRecorderFactory(module, tracklogRecorderImplProvider);
    }

}
