/*
 * Dagger factory that builds a SearchForTourUpgrade from six providers. The constructor only
 * stores the providers. Each get() call pulls one value from every provider and returns a new
 * instance, so this class caches nothing and any scoping comes from the providers. create is the
 * static entry point for wiring. newSearchForTourUpgrade calls the package-private constructor
 * directly for callers that already hold the dependencies.
 */
package com.dordalix.sdk.tour.controller;

import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SearchForTourUpgrade_Factory implements Factory<SearchForTourUpgrade> {
  private final Provider<Executor> executorProvider;
  private final Provider<TimeProvider> sessionInfoProvider;
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PathFactory> pathFactoryProvider;
  private final Provider<FileTagStore> fileStoreProvider;

  public SearchForTourUpgrade_Factory(
      Provider<Executor> executorProvider,
      Provider<TimeProvider> sessionInfoProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<FileTagStore> fileStoreProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert sessionInfoProvider != null;
    this.sessionInfoProvider = sessionInfoProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert pathFactoryProvider != null;
    this.pathFactoryProvider = pathFactoryProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public SearchForTourUpgrade get() {  
    // Every call runs each provider's get() again, so an unscoped provider supplies a fresh
    // dependency for each new instance.
    return new SearchForTourUpgrade(
        executorProvider.get(), sessionInfoProvider.get(), networkClientProvider.get(), eventBusProvider.get(), pathFactoryProvider.get(), fileStoreProvider.get());
  }

  public static Factory<SearchForTourUpgrade> create(
      Provider<Executor> executorProvider,
      Provider<TimeProvider> sessionInfoProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PathFactory> pathFactoryProvider,
      Provider<FileTagStore> fileStoreProvider) {  
    return new SearchForTourUpgrade_Factory(executorProvider, sessionInfoProvider, networkClientProvider, eventBusProvider, pathFactoryProvider, fileStoreProvider);
  }

  /** Proxies {@link SearchForTourUpgrade#SearchForTourUpgrade} */
  public static SearchForTourUpgrade newSearchForTourUpgrade(Executor executor, TimeProvider sessionInfo, NetworkProxy networkClient, EventBus eventBus, PathFactory pathFactory, FileTagStore fileStore) {
    return new SearchForTourUpgrade(executor, sessionInfo, networkClient, eventBus, pathFactory, fileStore);
  }
}
