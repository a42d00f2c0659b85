/*
 * Builds a TourAwareLockCheck by combining a Boolean flag and a GuideController in
 * SdkApplicationModule.tourAwareLockCheck, each taken from its own provider. On every get() the
 * flag is fetched before the controller, and neither is cached here.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTourAwareLockCheckFactory implements Factory<TourAwareLockCheck> {
    private final SdkApplicationModule module;
    /**
     * Typed Provider<Boolean>, so the flag arrives as a boxed value, obtained from the graph at
     * each get().
     */
    private final Provider<Boolean> flagProvider;
    private final Provider<GuideController> guideProvider;

    public ProvideTourAwareLockCheckFactory(SdkApplicationModule module, Provider<Boolean> flagProvider, Provider<GuideController> guideProvider) {
        assert module != null;
        this.module = module;
        assert flagProvider != null;
        this.flagProvider = flagProvider;
        assert guideProvider != null;
        this.guideProvider = guideProvider;
    }

    @Override
    public TourAwareLockCheck get() {
        return Preconditions.checkNotNull(module.tourAwareLockCheck(flagProvider.get(), guideProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same three arguments as the constructor, and all three must be non-null.
     */
    public static Factory<TourAwareLockCheck> create(SdkApplicationModule module, Provider<Boolean> flagProvider, Provider<GuideController> guideProvider) {
        return new ProvideTourAwareLockCheckFactory(module, flagProvider, guideProvider);
    }
}
