/*
 * Dagger factory: each get builds a fresh ForegroundController from the EventBus the provider
 * returns at that moment, and create wraps the constructor.
 */
package hu.belmevo.foreground;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ForegroundController_Factory implements Factory<ForegroundController> {
  private final Provider<EventBus> busProvider;

  public ForegroundController_Factory(final Provider<EventBus> busProvider) {

      // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
      // get.
      assert busProvider != null;
      this.busProvider = busProvider;
  }

  @Override
  public ForegroundController get() {
    return new ForegroundController(busProvider.get());
  }

  public static Factory<ForegroundController> create(Provider<EventBus> busProvider) {
      return new ForegroundController_Factory(busProvider);
  }
}
