/*
 * Supplies FlurrySessionApi by passing the FlurryAdapter from its provider to
 * ApplicationModule.provideFlurry. Consumers depend on the interface while the module chooses the
 * object.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.log.flurry.FlurryAdapter;
import hu.belmevo.log.flurry.FlurrySessionApi;

import javax.inject.Provider;

public final class FlurryFactory implements Factory<FlurrySessionApi> {
  private final ApplicationModule module;
  private final Provider<FlurryAdapter> flurryAdapterProvider;

  public FlurryFactory(ApplicationModule module, Provider<FlurryAdapter> flurryAdapterProvider) {
    assert module != null;
    this.module = module;
    assert flurryAdapterProvider != null;
    this.flurryAdapterProvider = flurryAdapterProvider;
  }

  @Override
  public FlurrySessionApi get() {
    return provideFlurry();
  }

  public FlurrySessionApi provideFlurry() {
    // Called on every get() with a fresh provider lookup. A null from the module becomes
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFlurry(flurryAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlurrySessionApi> create(
      ApplicationModule module, Provider<FlurryAdapter> flurryAdapterProvider) {
    return new FlurryFactory(module, flurryAdapterProvider);
  }
}
