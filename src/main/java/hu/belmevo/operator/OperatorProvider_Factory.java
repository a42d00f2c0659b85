/*
 * Dagger factory that builds a new OperatorProvider on every get, taking its single operator from
 * the injected provider.
 */
package hu.belmevo.operator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperatorProvider_Factory implements Factory<OperatorProvider> {
  private static final boolean $assertionsDisabled = true;
  private final Provider<TMobileHungaryOperator> operatorProvider;

  public OperatorProvider_Factory(Provider<TMobileHungaryOperator> operatorProvider) {
    // The flag is fixed to true, so this check never throws, and a null provider only fails when
    // get dereferences it.
    if (!$assertionsDisabled && operatorProvider == null) {
      throw new AssertionError();
    }
    this.operatorProvider = operatorProvider;
  }

  @Override
  public OperatorProvider get() {
    return new OperatorProvider(operatorProvider.get());
  }

  public static Factory<OperatorProvider> create(Provider<TMobileHungaryOperator> operatorProvider) {
    return new OperatorProvider_Factory(operatorProvider);
  }
}
