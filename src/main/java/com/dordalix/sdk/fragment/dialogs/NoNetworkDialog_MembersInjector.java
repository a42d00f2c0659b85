/*
 * Dagger members injector for NoNetworkDialog that sets the eventBus field it inherits from
 * DownloadErrorDialog, asking the provider for a value on each injection.
 */
package com.dordalix.sdk.fragment.dialogs;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NoNetworkDialog_MembersInjector implements MembersInjector<NoNetworkDialog> {
  private final Provider<EventBus> eventBusProvider;

  public NoNetworkDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NoNetworkDialog> create(Provider<EventBus> eventBusProvider) {
    return new NoNetworkDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(NoNetworkDialog instance) {
    // A null target fails with an explicit NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
