/*
 * Creates the FoursquareClient from the EventBus and four string settings, an API key, secret, URL
 * and version, via ApplicationModule.provideFoursquare. All four strings arrive through providers
 * of the same type, so only their position tells them apart. The constructor, create and the
 * module call must keep the same order.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import hu.belmevo.foursquare.FoursquareClient;

import javax.inject.Provider;

public final class FoursquareFactory implements Factory<FoursquareClient> {
  private final ApplicationModule module;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Because these four String providers are told apart only by position, swapping two arguments
   * compiles without error and passes the wrong value.
   */
  private final Provider<String> apiKeyProvider;
  private final Provider<String> apiSecretProvider;
  private final Provider<String> apiUrlProvider;
  private final Provider<String> apiVersionProvider;

  public FoursquareFactory(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<String> apiKeyProvider,
      Provider<String> apiSecretProvider,
      Provider<String> apiUrlProvider,
      Provider<String> apiVersionProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert apiSecretProvider != null;
    this.apiSecretProvider = apiSecretProvider;
    assert apiUrlProvider != null;
    this.apiUrlProvider = apiUrlProvider;
    assert apiVersionProvider != null;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public FoursquareClient get() {
    return provideFoursquare();
  }

  public FoursquareClient provideFoursquare() {
    // Each get() reads all five providers again in the listed order and builds the client through
    // the module. A null client raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFoursquare(
            eventBusProvider.get(),
            apiKeyProvider.get(),
            apiSecretProvider.get(),
            apiUrlProvider.get(),
            apiVersionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoursquareClient> create(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<String> apiKeyProvider,
      Provider<String> apiSecretProvider,
      Provider<String> apiUrlProvider,
      Provider<String> apiVersionProvider) {
    return new FoursquareFactory(
        module, eventBusProvider, apiKeyProvider, apiSecretProvider, apiUrlProvider, apiVersionProvider);
  }
}
