/*
 * Turns a NetworkRestriction into a Condition through
 * ApplicationModule.provide_NETWORK_RESTRICTION. The constructor keeps the module and the
 * NetworkRestriction provider. Each get() pulls a NetworkRestriction and passes it to the module.
 * It returns the Condition only when it is not null, and otherwise throws a NullPointerException
 * with the quoted message.
 */
package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.network.NetworkRestriction;

import javax.inject.Provider;

public final class NetworkRestrictionConditionProvider implements Factory<Condition> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Asked again on every get(), so each Condition is built from whatever NetworkRestriction this
   * provider returns at that moment.
   */
  private final Provider<NetworkRestriction> networkRestrictionProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Condition get() {
    return provideNetworkRestrictionCondition();
  }

  /**
   * With $assertionsDisabled fixed at true both guards are skipped, so null arguments are stored
   * and fail only when provideNetworkRestrictionCondition dereferences them.
   */
  public NetworkRestrictionConditionProvider(ApplicationModule module, Provider<NetworkRestriction> networkRestrictionProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && networkRestrictionProvider == null) {
      throw new AssertionError();
    }
    this.networkRestrictionProvider = networkRestrictionProvider;
  }

  public Condition provideNetworkRestrictionCondition() {
    return Preconditions.checkNotNull(module.provide_NETWORK_RESTRICTION(networkRestrictionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Condition> create(ApplicationModule module, Provider<NetworkRestriction> networkRestrictionProvider) {
    return new NetworkRestrictionConditionProvider(module, networkRestrictionProvider);
  }
}
