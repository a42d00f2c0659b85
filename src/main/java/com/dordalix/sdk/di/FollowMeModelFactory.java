/*
 * Produces the FollowMeModel binding: get() fetches a FollowMeModelImpl from its provider and
 * hands it to the module's provideFollowMeModel. Nothing is cached, so each call repeats both
 * steps.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.model.FollowMeModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the FollowMeModelImpl from its provider as the FollowMeModel.
 */
public final class FollowMeModelFactory implements Factory<FollowMeModel> {
  private final SdkApplicationModule module;

  private final Provider<FollowMeModelImpl> followMeModelImplProvider;

  public FollowMeModelFactory(SdkApplicationModule module, Provider<FollowMeModelImpl> followMeModelImplProvider) {
    assert module != null;
    this.module = module;
    assert followMeModelImplProvider != null;
    this.followMeModelImplProvider = followMeModelImplProvider;
  }

  @Override
  public FollowMeModel get() {
    // The implementation is fetched before the module call runs; a null model coming back raises a
    // NullPointerException instead of reaching a consumer.
    return Preconditions.checkNotNull(module.provideFollowMeModel(followMeModelImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowMeModel> create(SdkApplicationModule module, Provider<FollowMeModelImpl> followMeModelImplProvider) {
    return new FollowMeModelFactory(module, followMeModelImplProvider);
  }
}
