package hu.belmevo.map.source;

import com.dordalix.sdk.tour.model.TourNode2;

/**
 * Media source that also belongs to a tour node.
 */
public interface TourMediaSource extends MediaSource {

    TourNode2 getTour();
}
