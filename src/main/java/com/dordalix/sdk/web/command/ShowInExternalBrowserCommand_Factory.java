/*
 * Dagger factory for ShowInExternalBrowserCommand. Its get method takes a value from each provider
 * and calls the @Inject constructor with the context and the condition. It then runs the members
 * injector over the new object before returning it. The static create method simply calls the
 * constructor.
 */
package com.dordalix.sdk.web.command;

import android.content.Context;

import com.dordalix.sdk.condition.Condition;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShowInExternalBrowserCommand_Factory implements Factory<ShowInExternalBrowserCommand> {
  private static final boolean assertionsDisabled = !ShowInExternalBrowserCommand_Factory.class.desiredAssertionStatus();
  private final MembersInjector<ShowInExternalBrowserCommand> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Condition> networkRestrictionProvider;

  /**
   * These null checks are Java asserts, so they run only when assertions are enabled; otherwise a
   * null argument is accepted here.
   */
  public ShowInExternalBrowserCommand_Factory(MembersInjector<ShowInExternalBrowserCommand> membersInjector, Provider<Context> contextProvider, Provider<Condition> networkRestrictionProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
  }

  @Override
  public ShowInExternalBrowserCommand get() {
    // Each call builds a new command, and no instance is cached.
    return MembersInjectors.injectMembers(
        membersInjector, new ShowInExternalBrowserCommand(contextProvider.get(), networkRestrictionProvider.get()));
  }

  public static Factory<ShowInExternalBrowserCommand> create(MembersInjector<ShowInExternalBrowserCommand> membersInjector, Provider<Context> contextProvider, Provider<Condition> networkRestrictionProvider) {  
    return new ShowInExternalBrowserCommand_Factory(membersInjector, contextProvider, networkRestrictionProvider);
  }

}
