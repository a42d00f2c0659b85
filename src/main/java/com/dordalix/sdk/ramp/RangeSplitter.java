package com.dordalix.sdk.ramp;

import java.util.Arrays;

/**
 * Split a range into weighted segments.
 *
 */
public class RangeSplitter {
  private final IntListener listener;
  private final int span;
  private final int id;
  /**
   * Both weights start at the range start; advance() moves them forward one segment at a time, in
   * output units, despite the names.
   */
  private int startWeight;
  private int endWeight;
  private int index;
  /**
   * Output units per unit of weight, computed once in setWeights() by integer division, so any
   * remainder of the span is never handed out.
   */
  private int scale;
  private int[] weights = new int[0];

  /**
   * Constructor.
   *
   * @param listener The listener to receive updates from all RangeMappers created by this
   * object.
   * @param start The minimum value.
   * @param end The maximum value.
   * @param id The id to be passed to the listener.
   */
  public RangeSplitter(IntListener listener, int start, int end, int id) {
    this.listener = listener;
    this.startWeight = start;
    this.endWeight = start;
    this.id = id;
    span = end - start;
  }

  /**
   * Split the range into equal-sized segments.
   *
   * @param segmentCount The number of segments.
   */
  public void splitEvenly(int segmentCount) {
    if (segmentCount < 1) {
      throw new IllegalArgumentException();
    }
    // Every segment gets weight 1, so each covers span / segmentCount, e.g. span 100 split 3 ways
    // gives 33, 33, 33 and the last unit goes unused.
    int[] weights = new int[segmentCount];
    Arrays.fill(weights, 1);
    setWeights(weights);
  }

  /**
   * Get the current number of segments.
   *
   * @return The number of segments.
   */
  public int getSegmentCount() {
    return weights.length;
  }

  /**
   * Set the weights used to determine relative segment sizes. The sum of all supplied weights will
   * become the divisor for the weight value of each contained entry. For example, providing the
   * weights {1, 2, 7} will allocate 10% of the available range to the first, 20% to the second, and
   * 70% to the third.
   *
   * @param weights The sizes of the resulting segments relative to the sum of all ranges.
   */
  public void setWeights(int... weights) {
    // The array is kept as passed, with no copy. A sum of zero, including an empty array, makes
    // the division throw ArithmeticException.
    this.weights = weights;
    // Example: span 100 with weights {1, 2, 7} gives scale 10, so the segments are 10, 20 and 70
    // wide.
    scale = span / sumWeights();
    // Sets up the bounds of the first segment so the first nextMapper() call covers weights[0].
    // Index is not reset, so calling setWeights again continues from the old position.
    advance();
  }

  /**
   * Sum the weights in this range.
   *
   * @return The sum of all weights used to determine the maximum value's scale.
   */
  private int sumWeights() {
    int total = 0;
    for (int weight : weights) {
      total += weight;
    }
    return total;
  }

  /**
   * Create a new RangeMapper for the next segment of the range.
   *
   * @return The RangeMapper responsible for the next segment in this.weights.
   */
  public RangeMapper nextMapper() {
    // Captures the current bounds before advancing; the returned mapper covers only this one
    // segment.
    RangeMapper ret = new RangeMapper(startWeight, endWeight, this.listener, this.id);
    advance();
    return ret;
  }

  /**
   * Advance the start and end weights to prepare for #nextMapper().
   */
  private void advance() {
    startWeight = endWeight;
    // Past the last weight, endWeight stops moving, so further mappers get a zero-width range at
    // the final end.
    if (weights.length > index) {
      endWeight += weights[index++] * scale;
    }
  }
}
