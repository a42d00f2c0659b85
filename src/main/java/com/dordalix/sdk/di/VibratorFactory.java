/*
 * Returns a Vibrator obtained by the Android module from the provider's Context, asking both again
 * on every get().
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VibratorFactory implements Factory<Vibrator> {

    private final AndroidModule module;
    private final Provider< Context > contextProvider;
    @Override
    public Vibrator get() {
        return createVibrator();
        }

    /**
     * Construction only stores the module and provider; the asserts check them only when
     * assertions are enabled.
     */
    public VibratorFactory(AndroidModule module, Provider< Context > contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public Vibrator createVibrator() {
        // A null from the module raises NullPointerException here, so users of this binding never
        // see null.
        return Preconditions.checkNotNull(module.provideVibrator(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< Vibrator > create(AndroidModule module, Provider< Context > contextProvider) {
        return new VibratorFactory(module, contextProvider);
    }
}
