/*
 * A refresh signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class RefreshEvent {
  public static final RefreshEvent INSTANCE = new RefreshEvent();

  private RefreshEvent() {}
}
