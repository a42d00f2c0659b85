/*
 * A finish signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class FinishEvent {
  public static final FinishEvent INSTANCE = new FinishEvent();
  private FinishEvent() {}
}
