/*
 * A pause signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class PauseEvent {
  public static final PauseEvent INSTANCE = new PauseEvent();

  private PauseEvent() {}
}
