package hu.belmevo.map.source;

import com.dordalix.sdk.tour.model.TourNode2;

/**
 * Anything that can supply a tour node.
 */
public interface TourSource {

    TourNode2 getTour();
}
