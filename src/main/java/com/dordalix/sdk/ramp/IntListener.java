package com.dordalix.sdk.ramp;

/**
 * Listener interface to handle int results.
 *
 */
public interface IntListener {
  /**
   * No-op implementation of the IntListener interface.
   *
   */
  public IntListener NO_OP = new IntListener() {
    // Ignores every update, so callers can hold a non-null listener instead of checking for null
    // before each call.
    @Override
    public void update(int id, int result) {
      // empty
    }
  };


  /**
   * Handle an update of the observed value.
   *
   * @param id The id that was used to create the range.
   * @param result The observed value.
   */
  void update(int id, int result);
}
