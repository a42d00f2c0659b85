/*
 * Dagger factory that builds a ViatorContextImpl from six providers, one per constructor argument.
 * The providers are stored when the factory is created and resolved only inside get(). get()
 * caches nothing, so every call resolves each provider again and runs the ViatorContextImpl
 * constructor. That constructor registers the new instance on the event bus and restores its saved
 * state. The static create method is an alternative entry point that returns the same factory
 * through the Factory interface.
 */
package hu.belmevo.tickets;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.viatorsdk.ViatorApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

public final class ViatorContextImpl_Factory implements Factory<ViatorContextImpl> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<ViatorApi> viatorApiProvider;
  private final Provider<FileSystem> fileStoreProvider;
  private final Provider<Condition> hideTicketsConditionProvider;

  public ViatorContextImpl_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<ViatorApi> viatorApiProvider,
      Provider<FileSystem> fileStoreProvider,
      Provider<Condition> hideTicketsConditionProvider) {  
    // These checks only run when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later inside get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert viatorApiProvider != null;
    this.viatorApiProvider = viatorApiProvider;
    assert fileStoreProvider != null;
    this.fileStoreProvider = fileStoreProvider;
    assert hideTicketsConditionProvider != null;
    this.hideTicketsConditionProvider = hideTicketsConditionProvider;
  }

  @Override
  public ViatorContextImpl get() {    
    // Argument order must match the constructor, and the last provider supplies the condition
    // bound as SHOULD_HIDE_TICKETS.
    return new ViatorContextImpl(eventBusProvider.get(), preferencesProvider.get(), objectMapperProvider.get(), viatorApiProvider.get(), fileStoreProvider.get(), hideTicketsConditionProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface for callers that
   * only need get().
   */
  public static Factory<ViatorContextImpl> create(
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<ViatorApi> viatorApiProvider,
      Provider<FileSystem> fileStoreProvider,
      Provider<Condition> hideTicketsConditionProvider) {  
    return new ViatorContextImpl_Factory(eventBusProvider, preferencesProvider, objectMapperProvider, viatorApiProvider, fileStoreProvider, hideTicketsConditionProvider);
  }
}
