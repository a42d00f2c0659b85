/*
 * Supplies DecoratedMapViewDelegateImpl objects with no dependencies, sharing one stateless
 * factory.
 */
package com.dordalix.sdk.map;

import dagger.internal.Factory;

public final class DecoratedMapViewDelegateImpl_Factory implements Factory<DecoratedMapViewDelegateImpl> {
  /**
   * One factory serves all callers; each get() still builds a new delegate.
   */
  private static final DecoratedMapViewDelegateImpl_Factory instance = new DecoratedMapViewDelegateImpl_Factory();

  @Override
  public DecoratedMapViewDelegateImpl get() {  
    return new DecoratedMapViewDelegateImpl();
  }

  public static Factory<DecoratedMapViewDelegateImpl> create() {
    return instance;
  }
}
