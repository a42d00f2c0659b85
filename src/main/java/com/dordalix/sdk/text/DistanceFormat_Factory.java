/*
 * Dagger factory for DistanceFormat: create returns one shared stateless factory, and each get
 * call builds a new DistanceFormat.
 */
package com.dordalix.sdk.text;

import dagger.internal.Factory;

public final class DistanceFormat_Factory implements Factory<DistanceFormat> {
  private static final DistanceFormat_Factory INSTANCE = new DistanceFormat_Factory();

  @Override
  public DistanceFormat get() {
    return new DistanceFormat();
  }

  public static Factory<DistanceFormat> create() {
    return INSTANCE;
  }
}
