/*
 * Supplies a MediaPlayerController by obtaining a GroupAwareMediaPlayerController from its
 * provider and handing it to ApplicationModule.provideMediaPlayerController. get() forwards to
 * newInstance(), so both do the same work, and create() wraps the constructor behind the Factory
 * interface.
 */
package hu.belmevo.di;

import com.dordalix.sdk.controller.MediaPlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.controller.GroupAwareMediaPlayerController;
import javax.inject.Provider;

public final class ApplicationModuleMediaPlayerControllerFactory
        implements
        Factory<MediaPlayerController> {

    private final ApplicationModule module;

    private final Provider<GroupAwareMediaPlayerController> mediaPlayerControllerProvider;

    public ApplicationModuleMediaPlayerControllerFactory(final ApplicationModule module,
            final Provider<GroupAwareMediaPlayerController> mediaPlayerControllerProvider) {
        assert module != null;
        this.module = module;
        assert mediaPlayerControllerProvider != null;
        this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
    }

    @Override
    public MediaPlayerController get() {
        // No instance is cached here: every call repeats the provider lookup and the module call,
        // so whether callers share one controller depends on the provider and the module.
        return newInstance();
    }

    public MediaPlayerController newInstance() {
        // checkNotNull throws a NullPointerException carrying this message if the module method
        // returns null, so a null never reaches the caller.
        return Preconditions.checkNotNull(module
                .provideMediaPlayerController(mediaPlayerControllerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link MediaPlayerController}.
     */
    public static Factory<MediaPlayerController> create(
            final ApplicationModule module,
            final Provider<GroupAwareMediaPlayerController> mediaPlayerControllerProvider) {
        return new ApplicationModuleMediaPlayerControllerFactory(module,
                mediaPlayerControllerProvider);
    }

}
