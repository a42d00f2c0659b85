/*
 * Makes ApplicationModule.EagerSingletons objects for injection. Each get() calls the no-argument
 * constructor and then has the members injector fill the new object's injected fields before
 * returning it. A new holder is built on every call; only the injector is shared across calls.
 */
package hu.belmevo.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory for the eager-singleton holder: builds it with its constructor, then fills its
 * fields through the members injector.
 */
public final class ApplicationModule_EagerSingletons_Factory implements Factory<ApplicationModule.EagerSingletons> {
  private final MembersInjector<ApplicationModule.EagerSingletons> eagerSingletonsMembersInjector;

  public ApplicationModule_EagerSingletons_Factory(MembersInjector<ApplicationModule.EagerSingletons> eagerSingletonsMembersInjector) {
    assert eagerSingletonsMembersInjector != null;
    this.eagerSingletonsMembersInjector = eagerSingletonsMembersInjector;
  }

  @Override
  public ApplicationModule.EagerSingletons get() {
    // Construction comes before injection, so the holder's constructor cannot rely on its injected
    // fields. They are set only afterwards, by injectMembers.
    return MembersInjectors.injectMembers(eagerSingletonsMembersInjector, new ApplicationModule.EagerSingletons());
  }

  public static Factory<ApplicationModule.EagerSingletons> create(MembersInjector<ApplicationModule.EagerSingletons> eagerSingletonsMembersInjector) {
    return new ApplicationModule_EagerSingletons_Factory(eagerSingletonsMembersInjector);
  }
}
