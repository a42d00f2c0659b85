/*
 * A resume signal with no data, posted through its shared INSTANCE.
 */
package com.dordalix.sdk.event;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public class ResumeEvent {
  public static final ResumeEvent INSTANCE = new ResumeEvent();

  private ResumeEvent() {}
}
