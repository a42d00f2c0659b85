/*
 * Dagger factory that creates a DownloadErrorDialog with its no-argument constructor and then runs
 * the members injector on it, so each get returns a new dialog with eventBus set.
 */
package com.dordalix.sdk.fragment.dialogs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DownloadErrorDialog_Factory implements Factory<DownloadErrorDialog> {
  private final MembersInjector<DownloadErrorDialog> membersInjector;

  public DownloadErrorDialog_Factory(MembersInjector<DownloadErrorDialog> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DownloadErrorDialog get() {
    // The constructor runs before injection, so eventBus is still null while it runs.
    return MembersInjectors.injectMembers(membersInjector, new DownloadErrorDialog());
  }

  public static Factory<DownloadErrorDialog> create(MembersInjector<DownloadErrorDialog> membersInjector) {
    return new DownloadErrorDialog_Factory(membersInjector);
  }
}
