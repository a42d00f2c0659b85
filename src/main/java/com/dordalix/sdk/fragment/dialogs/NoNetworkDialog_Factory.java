/*
 * Dagger factory that creates a NoNetworkDialog with its no-argument constructor and then runs the
 * members injector, so each get returns a new dialog with eventBus set.
 */
package com.dordalix.sdk.fragment.dialogs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoNetworkDialog_Factory implements Factory<NoNetworkDialog> {
  private final MembersInjector<NoNetworkDialog> membersInjector;

  public NoNetworkDialog_Factory(MembersInjector<NoNetworkDialog> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NoNetworkDialog get() {
    // The constructor runs before injection, so eventBus is still null while it runs.
    return MembersInjectors.injectMembers(membersInjector, new NoNetworkDialog());
  }

  public static Factory<NoNetworkDialog> create(MembersInjector<NoNetworkDialog> membersInjector) {
    return new NoNetworkDialog_Factory(membersInjector);
  }
}
