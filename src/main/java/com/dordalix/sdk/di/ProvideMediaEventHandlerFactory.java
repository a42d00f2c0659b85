/*
 * Builds a MediaEventHandler from an EventBus: get() pulls the bus from its provider and passes it
 * to SdkApplicationModule.provideMediaEventHandler, rejecting a null result.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.MediaEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class ProvideMediaEventHandlerFactory implements Factory<MediaEventHandler> {
  private final SdkApplicationModule module;
  /**
   * Only the provider is stored, and the EventBus is requested anew on each get(). An exception
   * thrown inside the provider propagates out of get() unchanged.
   */
  private final Provider<EventBus> eventBusProvider;

  public ProvideMediaEventHandlerFactory(SdkApplicationModule module,
      Provider<EventBus> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MediaEventHandler get() {  
    return Preconditions.checkNotNull(module.provideMediaEventHandler(eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaEventHandler> create(SdkApplicationModule module,
      Provider<EventBus> eventBusProvider) {  
    return new ProvideMediaEventHandlerFactory(module, eventBusProvider);
  }
}
