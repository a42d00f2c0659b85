/*
 * Obtains a ContentResolver from AndroidModule.provideContentResolver, feeding it the Context that
 * the injected Provider yields at call time. Both get and provide run this lookup afresh each
 * time.
 */
package com.dordalix.sdk.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentResolverFactory implements Factory {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public ContentResolverFactory(AndroidModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public ContentResolver provide() {  
    // Context is requested from its provider on each call; a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideContentResolver(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(AndroidModule module, Provider<Context> contextProvider) {  
    return new ContentResolverFactory(module, contextProvider);
  }
}
