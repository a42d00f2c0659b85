/*
 * A reset signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class ResetEvent {
  public static final ResetEvent INSTANCE = new ResetEvent();

  private ResetEvent() {}
}
