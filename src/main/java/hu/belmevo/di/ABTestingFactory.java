/*
 * Supplies an ABTesting instance by taking a DefaultABTesting from the injected provider and
 * passing it to RootApplicationModule.provideABTesting, whose return value is what callers
 * receive. A null result is rejected with a NullPointerException.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.util.ABTesting;
import hu.belmevo.util.DefaultABTesting;

import javax.inject.Provider;

public final class ABTestingFactory implements dagger.internal.Factory<ABTesting> {
  private final RootApplicationModule module;
  private final Provider<DefaultABTesting> destinationProvider;

  public ABTestingFactory(RootApplicationModule module, Provider<DefaultABTesting> destinationProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // silently and only fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  @Override public ABTesting get() {  
    return Preconditions.checkNotNull(
        module.provideABTesting(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ABTesting> create(RootApplicationModule module, Provider<DefaultABTesting> destinationProvider) {  
    return new ABTestingFactory(module, destinationProvider);
  }
}
