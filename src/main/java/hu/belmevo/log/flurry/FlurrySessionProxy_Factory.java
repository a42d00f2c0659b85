/*
 * Builds FlurrySessionProxy instances for Dagger from four providers of the session API,
 * application, event bus and API key. Each get() call resolves all four providers and constructs a
 * new proxy, which registers itself on the event bus during construction. The static create method
 * only forwards to the constructor.
 */
package hu.belmevo.log.flurry;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlurrySessionProxy_Factory implements Factory<FlurrySessionProxy> {
  private final Provider<FlurrySessionApi> sessionApiProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<String> apiKeyProvider;

  public FlurrySessionProxy_Factory(
      Provider<FlurrySessionApi> sessionApiProvider,
      Provider<Application> applicationProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<String> apiKeyProvider) {  
    // These checks only run with assertions enabled; a null provider otherwise surfaces later as a
    // failure inside get().
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
  }

  /**
   * Calling get() twice yields two proxies, each registered on the bus and each keeping its own
   * pending queue.
   */
  @Override public FlurrySessionProxy get() {    
    return new FlurrySessionProxy(
        sessionApiProvider.get(), applicationProvider.get(), eventBusProvider.get(), apiKeyProvider.get());
  }

  public static Factory<FlurrySessionProxy> create(
      Provider<FlurrySessionApi> sessionApiProvider,
      Provider<Application> applicationProvider,
      Provider<de.greenrobot.event.EventBus> eventBusProvider,
      Provider<String> apiKeyProvider) {  
    return new FlurrySessionProxy_Factory(sessionApiProvider, applicationProvider, eventBusProvider, apiKeyProvider);
  }
}
