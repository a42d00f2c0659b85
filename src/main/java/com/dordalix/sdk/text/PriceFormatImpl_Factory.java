/*
 * Dagger factory for PriceFormatImpl: create returns one shared stateless factory, and each get
 * builds a new instance with the default euro settings.
 */
package com.dordalix.sdk.text;

import dagger.internal.Factory;

public final class PriceFormatImpl_Factory implements Factory<PriceFormatImpl> {
  private static final PriceFormatImpl_Factory INSTANCE = new PriceFormatImpl_Factory();

  @Override
  public PriceFormatImpl get() {
    return new PriceFormatImpl();
  }

  public static Factory<PriceFormatImpl> create() {
    return INSTANCE;
  }
}
