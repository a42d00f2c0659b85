/*
 * A MediaSource that also supplies a tour graph node.
 */
package hu.belmevo.map.source;

import com.dordalix.sdk.tour.model.TourGraphNode;

public interface TourMediaSource extends MediaSource {

    TourGraphNode getTour();
}
