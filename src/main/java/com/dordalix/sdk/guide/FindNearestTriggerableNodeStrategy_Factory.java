/*
 * Supplies FindNearestTriggerableNodeStrategy for injection; the strategy has no dependencies, so
 * one shared factory INSTANCE serves every create() call, while each get() still returns a new
 * strategy.
 */
package com.dordalix.sdk.guide;

import dagger.internal.Factory;

public final class FindNearestTriggerableNodeStrategy_Factory implements Factory<FindNearestTriggerableNodeStrategy> {
  private static final FindNearestTriggerableNodeStrategy_Factory INSTANCE = new FindNearestTriggerableNodeStrategy_Factory();

  @Override
  public FindNearestTriggerableNodeStrategy get() {  
    return new FindNearestTriggerableNodeStrategy();
  }

  public static Factory<FindNearestTriggerableNodeStrategy> create() {  
    return INSTANCE;
  }
}
