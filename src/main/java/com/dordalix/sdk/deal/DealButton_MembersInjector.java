/*
 * Implements Dagger's MembersInjector for DealButton, filling its package-private eventBus field
 * from a Provider; the static helper sets the same field on a given instance.
 */
package com.dordalix.sdk.deal;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DealButton_MembersInjector implements MembersInjector<DealButton> {
  private final Provider<EventBus> eventBusProvider;

  public DealButton_MembersInjector(Provider<EventBus> eventBusProvider) {
    // The assert only checks when the JVM runs with assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DealButton> create(Provider<EventBus> eventBusProvider) {
    return new DealButton_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(DealButton instance) {
    // Null is rejected here explicitly, while injectEventBus dereferences the instance directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(DealButton instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
