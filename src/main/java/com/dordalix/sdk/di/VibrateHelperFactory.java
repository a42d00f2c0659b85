/*
 * Returns a VibrateHelper by handing the VibrateHelperImpl from the injected Provider to
 * SdkApplicationModule.provideVibrateHelper; every get or provide repeats both calls, as the
 * factory keeps no result.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.vibrate.VibrateHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VibrateHelperFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<VibrateHelperImpl> vibrateHelperProvider;

  /**
   * Both arguments are required; the asserts enforce this only with assertions enabled.
   */
  public VibrateHelperFactory(SdkApplicationModule module, Provider<VibrateHelperImpl> vibrateHelperProvider) {  
    assert module != null;
    this.module = module;
    assert vibrateHelperProvider != null;
    this.vibrateHelperProvider = vibrateHelperProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.vibrate.VibrateHelper provide() {  
    // A null VibrateHelper raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVibrateHelper(vibrateHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed as Factory<VibrateHelper> for callers.
   */
  public static Factory<com.dordalix.sdk.vibrate.VibrateHelper> create(SdkApplicationModule module, Provider<VibrateHelperImpl> vibrateHelperProvider) {  
    return new VibrateHelperFactory(module, vibrateHelperProvider);
  }
}
