/*
 * Creates TicketsJavascriptInterface objects for Dagger from a single event bus provider. The
 * provider is called anew on each get(), and every call returns a new interface object.
 */
package hu.belmevo.tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsJavascriptInterface_Factory
    implements Factory<TicketsJavascriptInterface> {
  private static final boolean $assertionsOff;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  static {
    // Always true, so the null check in the constructor never throws.
    $assertionsOff = true;
  }

  public TicketsJavascriptInterface_Factory(Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TicketsJavascriptInterface get() {
    // A new instance is created on every call, with no caching.
    return new TicketsJavascriptInterface(eventBusProvider.get());
  }

  public static Factory<TicketsJavascriptInterface> create(
      Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new TicketsJavascriptInterface_Factory(eventBusProvider);
  }
}
