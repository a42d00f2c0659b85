/*
 * Supplies LayoutBuilder instances to Dagger from a context provider and a screen-width provider.
 */
package com.dordalix.sdk.gallery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LayoutBuilder_Factory implements Factory<LayoutBuilder> {
  private final Provider<Context> contextProvider;
  private final Provider<Integer> screenWidthProvider;

  public LayoutBuilder_Factory(Provider<Context> contextProvider,
      Provider<Integer> screenWidthProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert screenWidthProvider != null;
    this.screenWidthProvider = screenWidthProvider;
  }

  @Override
  public LayoutBuilder get() {  
    // Builds a new LayoutBuilder on each call; a null screen width would throw a
    // NullPointerException when it is unboxed to int.
    return new LayoutBuilder(contextProvider.get(), screenWidthProvider.get());
  }

  public static Factory<LayoutBuilder> create(Provider<Context> contextProvider,
      Provider<Integer> screenWidthProvider) {  
      return new LayoutBuilder_Factory(contextProvider, screenWidthProvider);
  }
}
