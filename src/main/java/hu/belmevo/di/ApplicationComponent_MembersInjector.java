/*
 * Fills ApplicationComponent's eagerSingletons field from a provider. create wraps the provider in
 * an injector. injectMembers throws NullPointerException for a null target and then assigns
 * provider.get(). The static injectEagerSingletons makes the same assignment without that explicit
 * check.
 */
package hu.belmevo.di;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationComponent_MembersInjector implements MembersInjector<ApplicationComponent> {
  private final Provider<ApplicationModule.EagerSingletons> eagerSingletonsProvider;

  public ApplicationComponent_MembersInjector(Provider<ApplicationModule.EagerSingletons> eagerSingletonsProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider fails later,
    // at get().
    assert eagerSingletonsProvider != null;
    this.eagerSingletonsProvider = eagerSingletonsProvider;
  }

  public static MembersInjector<ApplicationComponent> create(Provider<ApplicationModule.EagerSingletons> eagerSingletonsProvider) {  
      return new ApplicationComponent_MembersInjector(eagerSingletonsProvider);
  }

  @Override
  public void injectMembers(ApplicationComponent instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eagerSingletons = eagerSingletonsProvider.get();
  }

  public static void injectEagerSingletons(ApplicationComponent instance, Provider<ApplicationModule.EagerSingletons> eagerSingletonsProvider) {  
    instance.eagerSingletons = eagerSingletonsProvider.get();
  }
}
