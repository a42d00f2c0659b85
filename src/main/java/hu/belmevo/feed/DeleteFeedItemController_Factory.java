/*
 * Builds a DeleteFeedItemController from six providers, resolving each one again in every get
 * call, then runs the members injector on the new instance. The two EventBus providers must stay
 * apart. eventBusProvider feeds the constructor's app bus argument and activityEventBusProvider
 * feeds the named activity bus, so swapping them swaps the buses the controller uses.
 */
package hu.belmevo.feed;

import android.app.Activity;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DeleteFeedItemController_Factory implements Factory<DeleteFeedItemController> {
  /**
   * Applied to the finished instance after the constructor returns, so it sees the fields the
   * constructor already set.
   */
  private final MembersInjector<DeleteFeedItemController> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<DatabaseProvider> dbHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> activityEventBusProvider;

  /**
   * Supplies the FeedItemExporter whose writeGpx the controller calls on a worker thread once
   * deletion is confirmed.
   */
  private final Provider<FeedItemExporter> feedItemDeleterProvider;

  public DeleteFeedItemController_Factory(
      MembersInjector<DeleteFeedItemController> membersInjector, 
      Provider<Activity> activityProvider, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<DatabaseProvider> dbHelperProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> activityEventBusProvider, 
      Provider<FeedItemExporter> feedItemDeleterProvider) {
    // These asserts check for null providers only when Java assertions are enabled; without them a
    // null slips through and fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityEventBusProvider != null;
    this.activityEventBusProvider = activityEventBusProvider;
    assert feedItemDeleterProvider != null;
    this.feedItemDeleterProvider = feedItemDeleterProvider;
  }

  @Override
  public DeleteFeedItemController get() {
    // injectMembers runs the injector on the new controller and returns that same instance, so
    // callers receive it already injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DeleteFeedItemController(
            activityProvider.get(),
            fragmentHelperProvider.get(),
            dbHelperProvider.get(),
            eventBusProvider.get(),
            activityEventBusProvider.get(),
            feedItemDeleterProvider.get()));
  }

  /**
   * Static entry point that takes the seven arguments in constructor order and passes them
   * straight through, adding no checks of its own.
   */
  public static Factory<DeleteFeedItemController> create(
      MembersInjector<DeleteFeedItemController> membersInjector, 
      Provider<Activity> activityProvider, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<DatabaseProvider> dbHelperProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<EventBus> activityEventBusProvider, 
      Provider<FeedItemExporter> feedItemDeleterProvider) {
    return new DeleteFeedItemController_Factory(membersInjector, activityProvider, fragmentHelperProvider, dbHelperProvider, eventBusProvider, activityEventBusProvider, feedItemDeleterProvider);
  }
}
