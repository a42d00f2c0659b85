/*
 * Dagger factory for VibrateHelperImpl: it keeps three providers and, on each get(), pulls a power
 * manager, a vibrator and the application from them and builds a new instance, so no instance is
 * shared between calls.
 */
package com.dordalix.sdk.vibrate;

import android.app.Application;
import android.os.PowerManager;
import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrateHelperImpl_Factory implements Factory<VibrateHelperImpl> {
  private final Provider<PowerManager> powerManagerProvider;
  
  private final Provider<Vibrator> vibratorProvider;
  
  private final Provider<Application> applicationProvider;
  
  public VibrateHelperImpl_Factory(Provider<PowerManager> powerManagerProvider, Provider<Vibrator> vibratorProvider, Provider<Application> applicationProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider is stored and
    // fails later inside get().
    assert powerManagerProvider != null;
    this.powerManagerProvider = powerManagerProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public VibrateHelperImpl get() {   
    return new VibrateHelperImpl(powerManagerProvider.get(), vibratorProvider.get(), applicationProvider.get());  }
  
  public static Factory<VibrateHelperImpl> create(Provider<PowerManager> powerManagerProvider, Provider<Vibrator> vibratorProvider, Provider<Application> applicationProvider) {  
    return new VibrateHelperImpl_Factory(powerManagerProvider, vibratorProvider, applicationProvider);
  }
}
