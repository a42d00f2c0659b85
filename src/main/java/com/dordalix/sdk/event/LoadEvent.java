/*
 * A load signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class LoadEvent {
  public static final LoadEvent INSTANCE = new LoadEvent();

  private LoadEvent() {}
}
