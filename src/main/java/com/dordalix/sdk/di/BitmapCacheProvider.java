/*
 * Pulls the EventBus from its provider each time get() runs and lets SdkApplicationModule
 * construct the BitmapCache around it, throwing instead of returning a null cache.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.util.BitmapCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

/**
 * This factory builds a BitmapCache from the EventBus, which the module passes to the cache.
 */
public final class BitmapCacheProvider implements Factory<BitmapCache> {
  private final SdkApplicationModule module;
  private final Provider<EventBus> eventBus;

  public BitmapCacheProvider(SdkApplicationModule module, Provider<EventBus> eventBus) {  
    assert module != null;
    this.module = module;
    // Assertions are off unless enabled at run time, so otherwise a null eventBus provider passes
    // here and breaks only at get().
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public BitmapCache get() {  
    return Preconditions.checkNotNull(
        module.provideBitmapCache(eventBus.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapCache> create(SdkApplicationModule module, Provider<EventBus> eventBus) {  
    return new BitmapCacheProvider(module, eventBus);
  }
}
