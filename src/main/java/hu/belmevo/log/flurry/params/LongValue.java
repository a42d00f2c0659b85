package hu.belmevo.log.flurry.params;

import com.dordalix.sdk.tour.model.TourNode2;

/**
 * Stores the id of a tour node; a null node throws in the constructor.
 */
public class LongValue {
  long value;

  public LongValue(final TourNode2 node) {
    this.value = node.getId();
  }

  public long getValue() {
    return value;
  }
}
