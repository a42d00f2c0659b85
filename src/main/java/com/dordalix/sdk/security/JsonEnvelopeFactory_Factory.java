/*
 * Supplies JsonEnvelopeFactory instances. create() always returns one shared factory, while each
 * get() builds a new JsonEnvelopeFactory.
 */
package com.dordalix.sdk.security;

import dagger.internal.Factory;

public final class JsonEnvelopeFactory_Factory implements Factory<JsonEnvelopeFactory> {
  private static final JsonEnvelopeFactory_Factory INSTANCE = new JsonEnvelopeFactory_Factory();  

  @Override
  public JsonEnvelopeFactory get() {  
    return new JsonEnvelopeFactory();
  }

  public static Factory<JsonEnvelopeFactory> create() {  
    return INSTANCE;
  }
}
