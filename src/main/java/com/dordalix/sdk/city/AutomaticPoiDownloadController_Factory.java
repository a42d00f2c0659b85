/*
 * Supplies AutomaticPoiDownloadController instances to dependency injection from three providers.
 * Each get() call builds a new controller, and that controller registers itself on the event bus
 * in its constructor. The bus and executor are resolved once per call, but the task provider
 * itself is passed through so the controller can ask it for a new import task each time it starts
 * a download.
 */
package com.dordalix.sdk.city;

import com.dordalix.sdk.provisioning.RemotePOIImporterTask;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AutomaticPoiDownloadController_Factory implements Factory<AutomaticPoiDownloadController> {
  private final Provider<RemotePOIImporterTask> taskProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<Executor> executorProvider;

  public AutomaticPoiDownloadController_Factory(Provider<RemotePOIImporterTask> taskProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<Executor> executorProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public AutomaticPoiDownloadController get() {    
    return new AutomaticPoiDownloadController(taskProvider, eventBusProvider.get(), executorProvider.get());
  }

  /**
   * Static entry point that wires the three providers into a new factory.
   */
  public static Factory<AutomaticPoiDownloadController> create(Provider<RemotePOIImporterTask> taskProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<Executor> executorProvider) {    
    return new AutomaticPoiDownloadController_Factory(taskProvider, eventBusProvider, executorProvider);
  }
}
