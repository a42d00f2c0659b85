/*
 * A connection signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class ConnectionEvent {
  public static final ConnectionEvent INSTANCE = new ConnectionEvent();

  private ConnectionEvent() {}
}
