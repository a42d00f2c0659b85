/*
 * Supplies a GuideController: each get() takes a GuideImpl from its provider and hands it to
 * SdkApplicationModule.provideGuide. create() just wraps the constructor.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGuideFactory implements Factory<GuideController> {
  private final SdkApplicationModule module;
  private final Provider<GuideImpl> guideProvider;

  public ProvideGuideFactory(SdkApplicationModule module, Provider<GuideImpl> guideProvider) {
    // Assertions are off unless enabled at run time, so a null module or provider can pass here
    // and fail only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
  }

  @Override
  public GuideController get() {  
    return Preconditions.checkNotNull(module.provideGuide(guideProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideController> create(SdkApplicationModule module, Provider<GuideImpl> guideProvider) {  
    return new ProvideGuideFactory(module, guideProvider);
  }
}
