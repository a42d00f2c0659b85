/*
 * Supplies UriEncodedCommandFactoryImpl to the injector through one shared, stateless factory
 * object.
 */
package hu.belmevo.uri;

import dagger.internal.Factory;

public final class UriEncodedCommandFactoryImpl_Factory implements Factory<UriEncodedCommandFactoryImpl> {
  private static final UriEncodedCommandFactoryImpl_Factory INSTANCE = new UriEncodedCommandFactoryImpl_Factory();

  /**
   * Builds a new instance per call; these objects are cheap because the constructor map is static.
   */
  @Override
  public UriEncodedCommandFactoryImpl get() {
    return new UriEncodedCommandFactoryImpl();
  }

  /**
   * Always returns the same static INSTANCE.
   */
  public static Factory<UriEncodedCommandFactoryImpl> create() {
    return INSTANCE;
  }
}
