/*
 * Exposes a NetworkRestrictionAwareErrorHandler under the WebPageFragment.DefaultErrorHandler
 * type. get() takes a handler from the provider and passes it to
 * ActivityModule.provideDefaultErrorHandler, and the result is what a web page fragment's
 * injection receives.
 */
package hu.belmevo.di;

import com.dordalix.sdk.web.WebPageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.web.NetworkRestrictionAwareErrorHandler;

import javax.inject.Provider;

public final class DefaultErrorHandlerFactory implements dagger.internal.Factory<WebPageFragment.DefaultErrorHandler> {
  private final ActivityModule module;
  private final Provider<NetworkRestrictionAwareErrorHandler> destinationProvider;

  public DefaultErrorHandlerFactory(ActivityModule module, Provider<NetworkRestrictionAwareErrorHandler> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * The provider is consulted on every call, before the module method runs. A null return throws a
   * NullPointerException carrying the message below rather than leaving the error handler unset.
   */
  @Override public WebPageFragment.DefaultErrorHandler get() {  
    return Preconditions.checkNotNull(
        module.provideDefaultErrorHandler(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebPageFragment.DefaultErrorHandler> create(ActivityModule module, Provider<NetworkRestrictionAwareErrorHandler> destinationProvider) {  
    return new DefaultErrorHandlerFactory(module, destinationProvider);
  }
}
