/*
 * Builds a BatchUploaderImpl through Dagger's factory and provider types. The factory holds one
 * provider for each constructor argument and a members injector. Each get() call pulls a value
 * from every provider, constructs a new uploader, and passes it through the members injector
 * before returning it. Nothing is cached here, so any sharing of one uploader must come from the
 * surrounding component.
 */
package hu.belmevo.analytics.upload;

import com.dordalix.sdk.network.InternetAvailable;

import de.greenrobot.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import hu.belmevo.analytics.batch.BatchFolder;
import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class BatchUploaderImpl_Factory implements Factory<BatchUploaderImpl> {
  private final MembersInjector<BatchUploaderImpl> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RemoteService> remoteProvider;
  private final Provider<BatchFolder> folderProvider;
  private final Provider<InternetAvailable> connectivityProvider;
  private final Provider<Boolean> developerToolsProvider;

  public BatchUploaderImpl_Factory(
      MembersInjector<BatchUploaderImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<RemoteService> remoteProvider,
      Provider<BatchFolder> folderProvider,
      Provider<InternetAvailable> connectivityProvider,
      Provider<Boolean> developerToolsProvider) {  
    // These null checks run only when assertions are enabled on the JVM. Otherwise a null provider
    // is stored, and the first sign of it is an exception from get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert folderProvider != null;
    this.folderProvider = folderProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert developerToolsProvider != null;
    this.developerToolsProvider = developerToolsProvider;
  }

  @Override
  public BatchUploaderImpl get() {    
    // Arguments are drawn in the constructor's order: bus, the UNRESTRICTED remote service,
    // folder, connectivity check, then the developer-tools flag. The flag is unboxed from Boolean,
    // so a null from its provider throws a NullPointerException.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BatchUploaderImpl(
          eventBusProvider.get(),
          remoteProvider.get(),
          folderProvider.get(),
          connectivityProvider.get(),
          developerToolsProvider.get()));
  }

  /**
   * Static creator that takes the same six arguments in the same order as the constructor and
   * wraps them in a new factory.
   */
  public static Factory<BatchUploaderImpl> create(
      MembersInjector<BatchUploaderImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<RemoteService> remoteProvider,
      Provider<BatchFolder> folderProvider,
      Provider<InternetAvailable> connectivityProvider,
      Provider<Boolean> developerToolsProvider) {    
    return new BatchUploaderImpl_Factory(
        membersInjector, eventBusProvider, remoteProvider, folderProvider, connectivityProvider, developerToolsProvider);
  }
}
