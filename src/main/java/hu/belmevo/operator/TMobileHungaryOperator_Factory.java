/*
 * Dagger factory for TMobileHungaryOperator. On each get it pulls a remote service, a telephony
 * manager and a context from their providers and calls the constructor. It then passes the new
 * object through the members injector and returns it.
 */
package hu.belmevo.operator;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class TMobileHungaryOperator_Factory implements Factory<TMobileHungaryOperator> {
  /**
   * The flag is always true, so every null check in the constructor is skipped, and a null
   * provider only fails later when get dereferences it.
   */
  private static final boolean $assertionsDisabled = true;
  private final MembersInjector<TMobileHungaryOperator> membersInjector;
  private final Provider<RemoteService> remoteClientProvider;
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<Context> contextProvider;

  public TMobileHungaryOperator_Factory(MembersInjector<TMobileHungaryOperator> membersInjector, Provider<RemoteService> remoteClientProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<Context> contextProvider) {
    if (!$assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsDisabled && remoteClientProvider == null) {
      throw new AssertionError();
    }
    this.remoteClientProvider = remoteClientProvider;
    if (!$assertionsDisabled && telephonyManagerProvider == null) {
      throw new AssertionError();
    }
    this.telephonyManagerProvider = telephonyManagerProvider;
    if (!$assertionsDisabled && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public TMobileHungaryOperator get() {
    // The constructor has to run first because the members injector works on an existing instance.
    // The SIM comparison in BaseOperator therefore happens during this call, using whichever
    // telephony manager the provider returns.
    return MembersInjectors.injectMembers(
        membersInjector, new TMobileHungaryOperator(remoteClientProvider.get(), telephonyManagerProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that stores the four providers and calls none of them until get.
   */
  public static Factory<TMobileHungaryOperator> create(MembersInjector<TMobileHungaryOperator> membersInjector, Provider<RemoteService> remoteClientProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<Context> contextProvider) {
    return new TMobileHungaryOperator_Factory(membersInjector, remoteClientProvider, telephonyManagerProvider, contextProvider);
  }
}
