/*
 * Provides the UriCommandFactory interface by taking a UriEncodedCommandFactoryImpl from the
 * upstream provider and passing it to ApplicationModule.provideUriEncodedCommandFactory. Each
 * get() repeats the whole path: fetch the implementation, let the module return the interface
 * value, then pass it through Preconditions.checkNotNull. That check throws a NullPointerException
 * with the quoted message on null.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.uri.UriCommandFactory;
import hu.belmevo.uri.UriEncodedCommandFactoryImpl;

import javax.inject.Provider;

public final class UriEncodedCommandFactoryProvider implements Factory<UriCommandFactory> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Source of the concrete implementation handed to the module; apart from the module itself, it
   * is the only input to each call.
   */
  private final Provider<UriEncodedCommandFactoryImpl> uriEncodedCommandFactoryProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public UriCommandFactory get() {
    return provideUriEncodedCommandFactory();
  }

  public UriEncodedCommandFactoryProvider(ApplicationModule module, Provider<UriEncodedCommandFactoryImpl> uriEncodedCommandFactoryProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && uriEncodedCommandFactoryProvider == null) {
      throw new AssertionError();
    }
    this.uriEncodedCommandFactoryProvider = uriEncodedCommandFactoryProvider;
  }

  public UriCommandFactory provideUriEncodedCommandFactory() {
    return Preconditions.checkNotNull(module.provideUriEncodedCommandFactory(uriEncodedCommandFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the new instance as a Factory<UriCommandFactory>.
   */
  public static Factory<UriCommandFactory> create(ApplicationModule module, Provider<UriEncodedCommandFactoryImpl> uriEncodedCommandFactoryProvider) {
    return new UriEncodedCommandFactoryProvider(module, uriEncodedCommandFactoryProvider);
  }
}
