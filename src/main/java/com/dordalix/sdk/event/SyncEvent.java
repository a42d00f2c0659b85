/*
 * A sync signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class SyncEvent {
  public static final SyncEvent INSTANCE = new SyncEvent();

  private SyncEvent() {}
}
