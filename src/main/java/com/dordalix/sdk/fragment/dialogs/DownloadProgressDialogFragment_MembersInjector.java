/*
 * Dagger members injector for DownloadProgressDialogFragment that sets its eventBus field, asking
 * the provider for a value on each injection.
 */
package com.dordalix.sdk.fragment.dialogs;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DownloadProgressDialogFragment_MembersInjector implements MembersInjector<DownloadProgressDialogFragment> {
  private final Provider<EventBus> eventBusProvider;

  public DownloadProgressDialogFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DownloadProgressDialogFragment> create(Provider<EventBus> eventBusProvider) {
    return new DownloadProgressDialogFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DownloadProgressDialogFragment instance) {
    // A null target fails with an explicit NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static form for setting the single field; unlike injectMembers it does no null check on the
   * instance.
   */
  public static void injectEventBus(DownloadProgressDialogFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
