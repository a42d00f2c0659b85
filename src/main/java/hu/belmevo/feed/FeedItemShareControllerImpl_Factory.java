/*
 * Builds a FeedItemShareControllerImpl for Dagger. get() pulls one value from each of eight
 * providers and passes them to the constructor in a fixed order, then runs members injection on
 * the new object. The static create method wires the providers into a new supplier.
 */
package hu.belmevo.feed;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.dao.FeedDao;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FeedItemShareControllerImpl_Factory implements Factory<FeedItemShareControllerImpl> {
  private final MembersInjector<FeedItemShareControllerImpl> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<FeedItemExporter> exporterProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<FeedItemShareTaskFactory> taskFactoryProvider;
  private final Provider<FeedDao> feedItemDaoProvider;
  /**
   * These two providers have the same EventBus type, one plain and one sticky, so the type checker
   * cannot catch them being swapped; their order in the constructor and in get() must stay
   * aligned.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventBus> stickyEventBusProvider;
  private final Provider<Executor> executorProvider;

  public FeedItemShareControllerImpl_Factory(MembersInjector<FeedItemShareControllerImpl> membersInjector,
                                             Provider<Activity> activityProvider, Provider<FeedItemExporter> exporterProvider,
                                             Provider<FragmentHelper> fragmentHelperProvider, Provider<FeedItemShareTaskFactory> taskFactoryProvider,
                                             Provider<FeedDao> feedItemDaoProvider, Provider<EventBus> eventBusProvider,
                                             Provider<EventBus> stickyEventBusProvider, Provider<Executor> executorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and throws at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert exporterProvider != null;
    this.exporterProvider = exporterProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert taskFactoryProvider != null;
    this.taskFactoryProvider = taskFactoryProvider;
    assert feedItemDaoProvider != null;
    this.feedItemDaoProvider = feedItemDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert stickyEventBusProvider != null;
    this.stickyEventBusProvider = stickyEventBusProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call asks every provider again, so whether instances are shared depends on the providers,
   * not on this factory; the argument order must match the constructor parameters exactly.
   */
  @Override
  public FeedItemShareControllerImpl get() {
    // Members injection runs after construction, so field- or method-injected members are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedItemShareControllerImpl(
            activityProvider.get(),
            exporterProvider.get(),
            fragmentHelperProvider.get(),
            taskFactoryProvider.get(),
            feedItemDaoProvider.get(),
            eventBusProvider.get(),
            stickyEventBusProvider.get(),
            executorProvider.get()));
  }

  /**
   * Takes the same nine arguments in the same order as the constructor and forwards them
   * unchanged.
   */
  public static Factory<FeedItemShareControllerImpl> create(
      MembersInjector<FeedItemShareControllerImpl> membersInjector, Provider<Activity> activityProvider,
      Provider<FeedItemExporter> exporterProvider, Provider<FragmentHelper> fragmentHelperProvider,
      Provider<FeedItemShareTaskFactory> taskFactoryProvider, Provider<FeedDao> feedItemDaoProvider,
      Provider<EventBus> eventBusProvider, Provider<EventBus> stickyEventBusProvider,
      Provider<Executor> executorProvider) {
    return new FeedItemShareControllerImpl_Factory(
        membersInjector,
        activityProvider,
        exporterProvider,
        fragmentHelperProvider,
        taskFactoryProvider,
        feedItemDaoProvider,
        eventBusProvider,
        stickyEventBusProvider,
        executorProvider);
  }
}
