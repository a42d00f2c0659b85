/*
 * Builds a DeleteFeedItemController by resolving six providers and passing their values, in order,
 * to ActivityModule.provideDeleteFeedItemController. Nothing is cached, so each get() call
 * resolves the providers again and calls the module once more. The constructor, the fields and
 * create all list the providers in the same order as the module method's parameters.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedItemExporter;

import javax.inject.Provider;

public final class DeleteFeedItemControllerFactory implements dagger.internal.Factory<DeleteFeedItemController> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<DatabaseProvider> dbProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * A second EventBus provider sits next to eventBusProvider. Because both have the same type,
   * swapping them compiles but passes the buses to the module in exchanged positions.
   */
  private final Provider<EventBus> theEventBusProvider;
  private final Provider<FeedItemExporter> feedItemExporterProvider;

  /**
   * The asserts guard against null providers only when assertions are enabled; otherwise a null is
   * stored and surfaces as a NullPointerException from get().
   */
  public DeleteFeedItemControllerFactory(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DatabaseProvider> dbProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> theEventBusProvider, Provider<FeedItemExporter> feedItemExporterProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert theEventBusProvider != null;
    this.theEventBusProvider = theEventBusProvider;
    assert feedItemExporterProvider != null;
    this.feedItemExporterProvider = feedItemExporterProvider;
  }

  /**
   * Arguments are evaluated left to right, so the activity is fetched first and the exporter last.
   * If any provider throws, the remaining ones are skipped and no controller is made. A null
   * return from the module throws a NullPointerException.
   */
  @Override public DeleteFeedItemController get() {  
    return Preconditions.checkNotNull(
        module.provideDeleteFeedItemController(activityProvider.get(), fragmentHelperProvider.get(), dbProvider.get(), eventBusProvider.get(), theEventBusProvider.get(), feedItemExporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory, taking its arguments in the same order as the
   * constructor.
   */
  public static Factory<DeleteFeedItemController> create(ActivityModule module, Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DatabaseProvider> dbProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> theEventBusProvider, Provider<FeedItemExporter> feedItemExporterProvider) {  
    return new DeleteFeedItemControllerFactory(module, activityProvider, fragmentHelperProvider, dbProvider, eventBusProvider, theEventBusProvider, feedItemExporterProvider);
  }
}
