/*
 * Exposes an AndroidIdGenerator under the DeviceProvider.DeviceIdSource type: get() takes a
 * generator from the provider and passes it to RootApplicationModule.provideIdGenerator, whose
 * return value is what injection sites receive.
 */
package hu.belmevo.di;

import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.DeviceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdGeneratorFactory implements dagger.internal.Factory<DeviceProvider.DeviceIdSource> {
  private final RootApplicationModule module;
  private final Provider<AndroidIdGenerator> destinationProvider;

  public IdGeneratorFactory(RootApplicationModule module, Provider<AndroidIdGenerator> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * Runs the provider and the module method on every call, in that order. A null result throws a
   * NullPointerException carrying the message below instead of yielding a missing id source.
   */
  @Override public DeviceProvider.DeviceIdSource get() {  
    return Preconditions.checkNotNull(
        module.provideIdGenerator(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceProvider.DeviceIdSource> create(RootApplicationModule module, Provider<AndroidIdGenerator> destinationProvider) {  
    return new IdGeneratorFactory(module, destinationProvider);
  }
}
