/*
 * Builds a BroadcastDispatcher for dependency injection. Each get() takes the application, bus and
 * connectivity manager from their providers, builds a new dispatcher, then runs the members
 * injector on it. Because the constructor posts sticky media and network state and registers the
 * receiver, every get() call repeats that work.
 */
package com.dordalix.sdk.event;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class BroadcastDispatcher_Factory implements Factory<BroadcastDispatcher> {
  private final MembersInjector<BroadcastDispatcher> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<ConnectivityManager> connectivityProvider;

  public BroadcastDispatcher_Factory(
      MembersInjector<BroadcastDispatcher> membersInjector,
      Provider<Application> applicationProvider,
      Provider<EventBus> busProvider,
      Provider<ConnectivityManager> connectivityProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public BroadcastDispatcher get() {
    // The constructor runs in full before members injection, so the initial posts and receiver
    // registration happen before any injected members are set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BroadcastDispatcher(
            applicationProvider.get(), busProvider.get(), connectivityProvider.get()));
  }

  /**
   * Wraps the four providers without building a dispatcher, so nothing is posted or registered
   * until get() is called.
   */
  public static Factory<BroadcastDispatcher> create(
      MembersInjector<BroadcastDispatcher> membersInjector,
      Provider<Application> applicationProvider,
      Provider<EventBus> busProvider,
      Provider<ConnectivityManager> connectivityProvider) {
    return new BroadcastDispatcher_Factory(
        membersInjector, applicationProvider, busProvider, connectivityProvider);
  }
}
