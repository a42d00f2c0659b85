/*
 * Supplies FeedItemShareTaskFactory instances for Dagger by pulling one value from each of five
 * providers and passing them to the constructor in parameter order; create is the static way to
 * build this supplier.
 */
package hu.belmevo.feed;

import android.app.Activity;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FeedItemShareTaskFactory_Factory implements Factory<FeedItemShareTaskFactory> {
  /**
   * Providers are kept rather than values, so each get() sees whatever the provider yields at that
   * moment.
   */
  private final Provider<Activity> activityProvider;
  private final Provider<FeedItemExporter> exporterProvider;
  private final Provider<DatabaseProvider> databaseHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;

  public FeedItemShareTaskFactory_Factory(Provider<Activity> activityProvider,
                                          Provider<FeedItemExporter> exporterProvider, Provider<DatabaseProvider> databaseHelperProvider,
                                          Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider) {
    // These asserts reject null providers only when assertions are enabled at runtime.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert exporterProvider != null;
    this.exporterProvider = exporterProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
  }

  /**
   * Each call builds a new factory object from fresh provider values; nothing is cached here, so
   * any reuse comes from the providers or the caller.
   */
  @Override
  public FeedItemShareTaskFactory get() {
    return new FeedItemShareTaskFactory(
        activityProvider.get(),
        exporterProvider.get(),
        databaseHelperProvider.get(),
        eventBusProvider.get(),
        fragmentHelperProvider.get());
  }

  /**
   * Arguments must arrive in the same order as the constructor's, and all five are forwarded
   * unchanged.
   */
  public static Factory<FeedItemShareTaskFactory> create(Provider<Activity> activityProvider,
                                                         Provider<FeedItemExporter> exporterProvider, Provider<DatabaseProvider> databaseHelperProvider,
                                                         Provider<EventBus> eventBusProvider,
                                                         Provider<FragmentHelper> fragmentHelperProvider) {
    return new FeedItemShareTaskFactory_Factory(
        activityProvider,
        exporterProvider,
        databaseHelperProvider,
        eventBusProvider,
        fragmentHelperProvider);
  }
}
