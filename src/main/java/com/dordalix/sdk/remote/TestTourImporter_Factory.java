/*
 * Dagger factory that builds a TestTourImporter from three providers. The JSON source and event
 * bus are resolved on each get call, while the StoreImporter provider itself is passed on so the
 * importer can obtain instances later.
 */
package com.dordalix.sdk.remote;

import com.dordalix.sdk.store.StoreImporter;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TestTourImporter_Factory implements Factory<TestTourImporter> {
  private final Provider<StoreImporter> storeImporterProvider;
  private final Provider<JsonSource> jsonSourceProvider;
  private final Provider<EventBus> eventBusProvider;

  public TestTourImporter_Factory(
      Provider<StoreImporter> storeImporterProvider,
      Provider<JsonSource> jsonSourceProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when the JVM enables assertions; otherwise null providers are stored
    // unchecked.
    assert storeImporterProvider != null;
    this.storeImporterProvider = storeImporterProvider;
    assert jsonSourceProvider != null;
    this.jsonSourceProvider = jsonSourceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TestTourImporter get() {
    return new TestTourImporter(
        storeImporterProvider, jsonSourceProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<TestTourImporter> create(
      Provider<StoreImporter> storeImporterProvider,
      Provider<JsonSource> jsonSourceProvider,
      Provider<EventBus> eventBusProvider) {
    return new TestTourImporter_Factory(storeImporterProvider, jsonSourceProvider, eventBusProvider);
  }
}
