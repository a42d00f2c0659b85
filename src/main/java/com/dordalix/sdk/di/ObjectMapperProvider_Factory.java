/*
 * Provides ObjectMapperProvider instances through a single shared, stateless factory.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;

public final class ObjectMapperProvider_Factory implements Factory<ObjectMapperProvider> {
  private static final ObjectMapperProvider_Factory INSTANCE = new ObjectMapperProvider_Factory();

  @Override
  public ObjectMapperProvider get() {
    // Each call builds a new provider, and with it a new ObjectMapper; create() always returns the
    // same INSTANCE.
    return new ObjectMapperProvider();
  }

  public static Factory<ObjectMapperProvider> create() {
    return INSTANCE;
  }
}
