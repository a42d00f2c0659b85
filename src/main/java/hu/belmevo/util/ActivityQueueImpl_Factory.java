/*
 * Dagger factory whose single shared instance, returned by create(), builds a new empty
 * ActivityQueueImpl on every get() call.
 */
package hu.belmevo.util;

import dagger.internal.Factory;

public final class ActivityQueueImpl_Factory implements Factory<ActivityQueueImpl> {
  private static final ActivityQueueImpl_Factory INSTANCE = new ActivityQueueImpl_Factory();

  @Override
    public ActivityQueueImpl get() {  
      return new ActivityQueueImpl();
  }

  public static Factory<ActivityQueueImpl> create() {
    return INSTANCE;
  }
}
