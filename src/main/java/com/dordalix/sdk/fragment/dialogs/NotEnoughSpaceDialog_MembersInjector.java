/*
 * Dagger members injector for NotEnoughSpaceDialog that sets the eventBus field it inherits from
 * DownloadErrorDialog, asking the provider for a value on each injection.
 */
package com.dordalix.sdk.fragment.dialogs;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NotEnoughSpaceDialog_MembersInjector implements MembersInjector<NotEnoughSpaceDialog> {
  private final Provider<EventBus> eventBusProvider;

  public NotEnoughSpaceDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NotEnoughSpaceDialog> create(Provider<EventBus> eventBusProvider) {
    return new NotEnoughSpaceDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(NotEnoughSpaceDialog instance) {
    // A null target fails with an explicit NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }
}
