/*
 * Creates web page fragments set up either for a tour or for a bundle alone.
 */
package com.dordalix.sdk.fragment;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.web.WebPageFragment;

public interface WebPageFragmentFactory {
    WebPageFragment createForTour(TourRecord tour, Bundle2 bundle);

    WebPageFragment createForBundle(Bundle2 bundle);
}
