/*
 * Dagger factory for IpBasedLocationProvider that holds providers for an ObjectMapper and an
 * EventBus. get() pulls both dependencies and calls the constructor, and the constructor registers
 * the new instance on the bus, so every get() call creates and subscribes another provider.
 * Whether the app ends up with one instance depends on how the component scopes this factory.
 */
package hu.belmevo.location.web;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpBasedLocationProvider_Factory implements Factory<IpBasedLocationProvider> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  public IpBasedLocationProvider_Factory(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public IpBasedLocationProvider get() {
    return new IpBasedLocationProvider(objectMapperProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same two providers.
   */
  public static Factory<IpBasedLocationProvider> create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new IpBasedLocationProvider_Factory(objectMapperProvider, eventBusProvider);
  }

  /** Proxies {@link IpBasedLocationProvider#IpBasedLocationProvider(ObjectMapper, de.greenrobot.event.EventBus)}. */
  public static IpBasedLocationProvider newIpBasedLocationProvider(ObjectMapper objectMapper,
      de.greenrobot.event.EventBus eventBus) {
    return new IpBasedLocationProvider(objectMapper, eventBus);
  }
}
