/*
 * Dagger factory for the stateless FlurryAdapter. create() always returns one shared factory,
 * while get() builds a new adapter on each call.
 */
package hu.belmevo.log.flurry;

import dagger.internal.Factory;

public final class FlurryAdapter_Factory implements Factory<FlurryAdapter> {
  @Override
  public FlurryAdapter get() {
    return new FlurryAdapter();
  }

  private static final FlurryAdapter_Factory INSTANCE = new FlurryAdapter_Factory();

  public static Factory<FlurryAdapter> create() {
    return INSTANCE;
  }
}
