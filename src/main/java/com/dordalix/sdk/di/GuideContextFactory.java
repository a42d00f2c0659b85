/*
 * Produces the GuideContext binding by passing the GuideImpl from its provider through the
 * module's provideGuideContext on every get().
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.GuideImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the GuideImpl from its provider as the GuideContext.
 */
public final class GuideContextFactory implements Factory<GuideContext> {
  private final SdkApplicationModule module;

  private final Provider<GuideImpl> guideImplProvider;

  public GuideContextFactory(SdkApplicationModule module, Provider<GuideImpl> guideImplProvider) {
    assert module != null;
    this.module = module;
    assert guideImplProvider != null;
    this.guideImplProvider = guideImplProvider;
  }

  @Override
  public GuideContext get() {
    // Nothing is stored between calls; a null from the module raises a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(module.provideGuideContext(guideImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideContext> create(SdkApplicationModule module, Provider<GuideImpl> guideImplProvider) {
    return new GuideContextFactory(module, guideImplProvider);
  }
}
