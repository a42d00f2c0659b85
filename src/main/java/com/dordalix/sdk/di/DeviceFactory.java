/*
 * Supplies DeviceInfo by fetching a DeviceProvider from its provider and passing it to the
 * module's provideDevice, which returns the info object. Each get() repeats this.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.model.DeviceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the DeviceInfo that the module reads from the DeviceProvider.
 */
public final class DeviceFactory implements Factory<DeviceInfo> {
  private final SdkApplicationModule module;

  private final Provider<DeviceProvider> deviceProviderProvider;

  public DeviceFactory(SdkApplicationModule module, Provider<DeviceProvider> deviceProviderProvider) {
    assert module != null;
    this.module = module;
    assert deviceProviderProvider != null;
    this.deviceProviderProvider = deviceProviderProvider;
  }

  @Override
  public DeviceInfo get() {
    // The DeviceProvider is asked for on every call, and a null DeviceInfo from the module ends in
    // a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideDevice(deviceProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(SdkApplicationModule module, Provider<DeviceProvider> deviceProviderProvider) {
    return new DeviceFactory(module, deviceProviderProvider);
  }
}
