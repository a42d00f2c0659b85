/*
 * Hands Dagger the Integer from SdkApplicationModule.provide_ACTIONBAR_SIZE_IN_PX, asking the
 * module again on every get or provide call.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionBarSizeFactory implements Factory {
  private final SdkApplicationModule module;

  public ActionBarSizeFactory(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * The class implements Factory without a type argument, so get is declared to return Object and
   * only delegates to provide.
   */
  @Override
  public Object get() {  
    return provide();
  }

  public Integer provide() {  
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provide_ACTIONBAR_SIZE_IN_PX(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SdkApplicationModule module) {  
    return new ActionBarSizeFactory(module);
  }
}
