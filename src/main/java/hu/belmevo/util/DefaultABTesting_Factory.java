/*
 * Dagger factory sharing one stateless instance through create(); each get() returns a new
 * DefaultABTesting.
 */
package hu.belmevo.util;

import dagger.internal.Factory;

public final class DefaultABTesting_Factory implements Factory<DefaultABTesting> {
  private static final DefaultABTesting_Factory INSTANCE = new DefaultABTesting_Factory();

	 @Override
    public DefaultABTesting get() {  
      return new DefaultABTesting();
  }

  public static Factory<DefaultABTesting> create() {
    return INSTANCE;
  }
}
