/*
 * Supplies a tour graph node, with no MediaItem.
 */
package hu.belmevo.map.source;

import com.dordalix.sdk.tour.model.TourGraphNode;

public interface TourSource {

    TourGraphNode getTour();
}
