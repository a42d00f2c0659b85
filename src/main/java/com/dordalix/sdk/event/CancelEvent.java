/*
 * A cancel signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class CancelEvent {
  public static final CancelEvent INSTANCE = new CancelEvent();
  private CancelEvent() {}
}
