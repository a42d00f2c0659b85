/*
 * Dagger factory for TourAwareLockCheck. Each get() reads the ONLINE_FOR_FREE flag and the
 * GuideController from their providers and builds a new check, so the flag is fixed for the life
 * of each instance.
 */
package com.dordalix.sdk.poi;

import com.dordalix.sdk.guide.GuideController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourAwareLockCheck_Factory implements Factory<TourAwareLockCheck> {
  private final Provider<Boolean> onlineForFreeProvider;
  private final Provider<GuideController> guideProvider;

  public TourAwareLockCheck_Factory(
      Provider<Boolean> onlineForFreeProvider, Provider<GuideController> guideProvider) {
    // These null checks on the providers run only when JVM assertions are enabled.
    assert onlineForFreeProvider != null;
    this.onlineForFreeProvider = onlineForFreeProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
  }

  @Override
  public TourAwareLockCheck get() {
    // The Boolean from the provider is unboxed into the constructor's boolean parameter, so the
    // provider must not supply null.
    return new TourAwareLockCheck(onlineForFreeProvider.get(), guideProvider.get());
  }

  public static Factory<TourAwareLockCheck> create(
      Provider<Boolean> onlineForFreeProvider, Provider<GuideController> guideProvider) {
    return new TourAwareLockCheck_Factory(onlineForFreeProvider, guideProvider);
  }
}
