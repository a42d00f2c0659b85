/*
 * Captures a tour graph node's id as a long once, at construction; a null node throws.
 */
package hu.belmevo.log.flurry.params;

import com.dordalix.sdk.tour.model.TourGraphNode;

public class LongValue {
  long value;

  public LongValue(final TourGraphNode node) {
    this.value = node.getId();
  }

  public long getValue() {
    return value;
  }
}
