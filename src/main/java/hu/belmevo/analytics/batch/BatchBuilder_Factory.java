/*
 * Dagger factory for BatchBuilder. It holds one provider for each constructor argument and asserts
 * that each is non-null. On every get it resolves all eight providers and builds a new builder. No
 * members injector is involved, so only constructor injection applies.
 */
package hu.belmevo.analytics.batch;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.archive.GZipArchiver;
import com.dordalix.sdk.security.JsonEnvelopeFactory;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.dao.EventDao;

import javax.inject.Provider;

public final class BatchBuilder_Factory implements Factory<BatchBuilder> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<EventDao> eventLogDaoProvider;
  private final Provider<BatchFolder> batchFolderProvider;
  private final Provider<EventLogBatchHeader> headerProvider;
  private final Provider<JsonEnvelopeFactory> envelopeFactoryProvider;
  private final Provider<GZipArchiver> gzipArchiverProvider;
  private final Provider<SettingsStore> settingsProvider;

  public BatchBuilder_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<EventDao> eventLogDaoProvider,
      Provider<BatchFolder> batchFolderProvider,
      Provider<EventLogBatchHeader> headerProvider,
      Provider<JsonEnvelopeFactory> envelopeFactoryProvider,
      Provider<GZipArchiver> gzipArchiverProvider,
      Provider<SettingsStore> settingsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later inside get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert eventLogDaoProvider != null;
    this.eventLogDaoProvider = eventLogDaoProvider;
    assert batchFolderProvider != null;
    this.batchFolderProvider = batchFolderProvider;
    assert headerProvider != null;
    this.headerProvider = headerProvider;
    assert envelopeFactoryProvider != null;
    this.envelopeFactoryProvider = envelopeFactoryProvider;
    assert gzipArchiverProvider != null;
    this.gzipArchiverProvider = gzipArchiverProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BatchBuilder get() {  
    // Providers are resolved in the order of the constructor's arguments. Whether repeated calls
    // share the same bus, DAO or settings depends on the providers, not on this factory.
    return new BatchBuilder(eventBusProvider.get(), objectMapperProvider.get(), eventLogDaoProvider.get(), batchFolderProvider.get(), headerProvider.get(), envelopeFactoryProvider.get(), gzipArchiverProvider.get(), settingsProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, with no extra work.
   */
  public static Factory<BatchBuilder> create(
      Provider<EventBus> eventBusProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<EventDao> eventLogDaoProvider,
      Provider<BatchFolder> batchFolderProvider,
      Provider<EventLogBatchHeader> headerProvider,
      Provider<JsonEnvelopeFactory> envelopeFactoryProvider,
      Provider<GZipArchiver> gzipArchiverProvider,
      Provider<SettingsStore> settingsProvider) {  
    return new BatchBuilder_Factory(eventBusProvider, objectMapperProvider, eventLogDaoProvider, batchFolderProvider, headerProvider, envelopeFactoryProvider, gzipArchiverProvider, settingsProvider);
  }
}
