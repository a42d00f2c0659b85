/*
 * Hands out the Activity returned by RootActivityModule.provideActivity, asking the module again
 * on every get() call and throwing a NullPointerException if it yields null.
 */
package hu.belmevo.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final RootActivityModule module;

  public ActivityFactory(RootActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public Activity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(RootActivityModule module) {  
    return new ActivityFactory(module);
  }
}
