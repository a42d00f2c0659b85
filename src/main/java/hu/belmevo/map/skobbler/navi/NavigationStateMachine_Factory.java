/*
 * Dagger-style factory that builds a NavigationStateMachine from four providers and then applies a
 * members injector to it. Each get() reads a fresh value from every provider and constructs a new
 * machine, since this factory caches nothing. The static create method is a plain alternative to
 * the constructor.
 */
package hu.belmevo.map.skobbler.navi;

import com.dordalix.sdk.file.FileSystem;
import com.skobbler.ngx.navigation.SKNavigationManager;
import com.skobbler.ngx.routing.SKRouteManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NavigationStateMachine_Factory implements Factory<NavigationStateMachine> {
  /**
   * Runs after construction to fill any injected members of the machine.
   */
  private final MembersInjector<NavigationStateMachine> membersInjector;
  private final Provider<SKRouteManager> routeManagerProvider;
  private final Provider<SKNavigationManager> navigationManagerProvider;
  private final Provider<FileSystem> fileManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public NavigationStateMachine_Factory(
      MembersInjector<NavigationStateMachine> membersInjector,
      Provider<SKRouteManager> routeManagerProvider,
      Provider<SKNavigationManager> navigationManagerProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider surfaces in get() as a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert routeManagerProvider != null;
    this.routeManagerProvider = routeManagerProvider;
    assert navigationManagerProvider != null;
    this.navigationManagerProvider = navigationManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NavigationStateMachine get() {
    // Order matters here: the constructor registers the listeners and states first, then
    // injectMembers runs on the finished object, whose instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NavigationStateMachine(
            routeManagerProvider.get(),
            navigationManagerProvider.get(),
            fileManagerProvider.get(),
            eventBusProvider.get()));
  }

  public static Factory<NavigationStateMachine> create(
      MembersInjector<NavigationStateMachine> membersInjector,
      Provider<SKRouteManager> routeManagerProvider,
      Provider<SKNavigationManager> navigationManagerProvider,
      Provider<FileSystem> fileManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new NavigationStateMachine_Factory(
        membersInjector,
        routeManagerProvider,
        navigationManagerProvider,
        fileManagerProvider,
        eventBusProvider);
  }
}
