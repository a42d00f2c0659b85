/*
 * A clear signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class ClearEvent {
  public static final ClearEvent INSTANCE = new ClearEvent();

  private ClearEvent() {}
}
