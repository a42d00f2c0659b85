package com.dordalix.sdk.ramp;

/**
 * Map progress from a range to a value in another range.
 *
 */
public class RangeMapper implements IntListener {
  /**
   * The lower bound of the output range; a progress of zero maps exactly to this value.
   */
  private final int start;
  private final int id;
  private final int span;
  private final IntListener listener;

  /**
   * Construct a RangeMapper.
   *
   * @param start The start of the range which progress is mapped to.
   * @param end The end of the range which progress is mapped to.
   * @param listener The listener to forward events to.
   * @param id The id that is passed to the listener.
   */
  RangeMapper(int start, int end, IntListener listener, int id) {
    this.start = start;
    this.id = id;
    // Stored as a width rather than an end so scale() only adds start once; a reversed range gives
    // a negative span and a descending mapping.
    span = end - start;
    this.listener = listener;
  }

  @Override
  public void update(int maximum, int progress) {
    // The first parameter is used as the maximum here, not as an id; the listener always receives
    // this mapper's own id instead.
    this.listener.update(this.id, scale(maximum, progress));
  }

  /**
   * Helper to scale and translate progress into the range used by this object.
   *
   * @param maximum The number of steps in which to advance.
   * @param progress The progress in that region.
   * @return The translated and scaled progress into our range.
   */
  private int scale(int maximum, int progress) {
    // Widened to long so span times progress cannot overflow int before dividing, e.g. span 10000
    // and progress 500000. Integer division truncates toward zero: span 100, progress 1 of 3 gives
    // 33 plus start. A maximum of zero throws ArithmeticException.
    return (int) (((long) this.span * progress) / maximum) + this.start;
  }
}
