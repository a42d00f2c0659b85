/*
 * Supplies the RemoteService that injection sites receive. Each get() resolves a Condition and a
 * second RemoteService from their providers and passes both to
 * ApplicationModule.provideRestrictedRemoteService, returning its non-null result. The second
 * provider yields the same type this factory produces, so it must be bound to a different key. If
 * it were this factory itself, every get() would recurse without end.
 */
package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

/**
 * Hands out the RemoteService that checks the NETWORK_RESTRICTION condition before each call to the
 * UNRESTRICTED one.
 */
public final class RemoteServiceFactory implements Factory<RemoteService> {
  private final ApplicationModule module;

  private final Provider<Condition> networkRestrictionProvider;

  private final Provider<RemoteService> unrestrictedRemoteServiceProvider;

  public RemoteServiceFactory(ApplicationModule module, Provider<Condition> networkRestrictionProvider, Provider<RemoteService> unrestrictedRemoteServiceProvider) {
    assert module != null;
    this.module = module;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert unrestrictedRemoteServiceProvider != null;
    this.unrestrictedRemoteServiceProvider = unrestrictedRemoteServiceProvider;
  }

  @Override
  public RemoteService get() {
    // The Condition is fetched before the inner service, following argument order. Nothing is kept
    // between calls, so each get() asks the module again.
    return Preconditions.checkNotNull(module.provideRestrictedRemoteService(networkRestrictionProvider.get(), unrestrictedRemoteServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This forwards to the constructor with the arguments in the same order.
   */
  public static Factory<RemoteService> create(ApplicationModule module, Provider<Condition> networkRestrictionProvider, Provider<RemoteService> unrestrictedRemoteServiceProvider) {
    return new RemoteServiceFactory(module, networkRestrictionProvider, unrestrictedRemoteServiceProvider);
  }
}
