/*
 * Fills DirectionInfoView's injected stateMachine field from a provider. Each injectMembers call
 * takes a new get() from the provider, so whether views share one state machine depends on how the
 * provider is scoped.
 */
package com.dordalix.sdk.direction;

import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionInfoView_MembersInjector implements
    MembersInjector<DirectionInfoView> {
  /**
   * Fixed to true in the static block, so the null check in the constructor never throws.
   */
  private static final boolean $assertionsOff;
  private final Provider<DirectionInfoViewStateMachineImpl> stateMachineProvider;

  static {
    $assertionsOff = true;
  }

  public DirectionInfoView_MembersInjector(
      Provider<DirectionInfoViewStateMachineImpl> stateMachineProvider) {
    if (!$assertionsOff && stateMachineProvider == null) {
      throw new AssertionError();
    }
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<DirectionInfoView> create(
      Provider<DirectionInfoViewStateMachineImpl> stateMachineProvider) {
    return new DirectionInfoView_MembersInjector(stateMachineProvider);
  }

  @Override
  public void injectMembers(DirectionInfoView instance) {
    // A null instance is rejected with an explicit NullPointerException before the field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stateMachine = stateMachineProvider.get();
  }

  /**
   * A static form that sets the same field without checking the instance for null.
   */
  public static void injectStateMachine(
      DirectionInfoView instance,
      Provider<DirectionInfoViewStateMachineImpl> stateMachineProvider) {
    instance.stateMachine = stateMachineProvider.get();
  }
}
