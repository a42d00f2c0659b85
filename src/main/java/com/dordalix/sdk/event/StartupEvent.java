/*
 * A startup signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class StartupEvent {
  public static final StartupEvent INSTANCE = new StartupEvent();

  private StartupEvent() {}
}
