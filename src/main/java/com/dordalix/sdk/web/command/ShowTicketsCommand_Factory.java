/*
 * Dagger factory for ShowTicketsCommand: each get call takes a listener from the provider and
 * wraps it in a new command, with no members-injection step. The static create method wraps the
 * constructor.
 */
package com.dordalix.sdk.web.command;

import com.dordalix.sdk.deal.DealListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowTicketsCommand_Factory implements Factory<ShowTicketsCommand> {
  private static final boolean assertionsDisabled = !ShowTicketsCommand_Factory.class.desiredAssertionStatus();
  private final Provider<DealListener> ticketLauncherProvider;

  public ShowTicketsCommand_Factory(Provider<DealListener> ticketLauncherProvider) {  
    // This null check is an assert, active only when assertions are enabled.
    assert ticketLauncherProvider != null;
    this.ticketLauncherProvider = ticketLauncherProvider;
  }

  @Override
  public ShowTicketsCommand get() {
    return new ShowTicketsCommand(ticketLauncherProvider.get());
  }

  public static Factory<ShowTicketsCommand> create(Provider<DealListener> ticketLauncherProvider) {  
    return new ShowTicketsCommand_Factory(ticketLauncherProvider);
  }

}
