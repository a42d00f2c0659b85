/*
 * Dagger members injector for ResumeTourDialog that sets its eventBus field, asking the provider
 * for a value on each injection.
 */
package com.dordalix.sdk.fragment.dialogs;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ResumeTourDialog_MembersInjector implements MembersInjector<ResumeTourDialog> {
  private final Provider<EventBus> eventBusProvider;

  public ResumeTourDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ResumeTourDialog> create(Provider<EventBus> eventBusProvider) {
    return new ResumeTourDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ResumeTourDialog instance) {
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
  public static void injectEventBus(ResumeTourDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
