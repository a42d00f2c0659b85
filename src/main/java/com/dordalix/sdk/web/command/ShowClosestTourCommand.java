/*
 * Treats the URL as a bundle id and finds that bundle's tour ids through the DAO. It loads those
 * tours from the store and lets the searcher pick the closest one. That tour goes to the
 * listener's onTourFound; if the searcher finds none, a NoToursInProximityDialog is shown instead.
 * Each of the three lookups feeds the next, so they run in this order.
 */
package com.dordalix.sdk.web.command;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.dialog.NoToursInProximityDialog;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ClosestTourSearcher;

import java.util.List;

public class ShowClosestTourCommand implements UrlCommand {
    /**
     * Tag under which the dialog replaces the current fragment.
     */
    protected static final String TAG = ShowClosestTourCommand.class.getCanonicalName();

    private final BundleDao bundleDao;
    private final TourStore tourSource;
    private final ClosestTourSearcher tourSearcher;
    private final FragmentHelper fragmentHelper;
    private final TourUpgradeListener tourController;

    public ShowClosestTourCommand(
            BundleDao bundleDao,
            ClosestTourSearcher tourSearcher,
            TourStore tourSource,
            FragmentHelper fragmentHelper,
            TourUpgradeListener tourController) {
        this.bundleDao = bundleDao;
        this.tourSearcher = tourSearcher;
        this.tourSource = tourSource;
        this.fragmentHelper = fragmentHelper;
        this.tourController = tourController;
    }

    @Override
    public void handleUrl(String bundleId) {
        Long[] tourIds = bundleDao.findTourIdsByBundleIds(new String[]{bundleId});

        // A bundle with no tour ids ends here silently, without showing the dialog.
        if (tourIds.length > 0) {
            List<TourRecord> tours = tourSource.findTours(tourIds).toList();

            TourRecord closestTour = tourSearcher.findClosestTour(tours);

            // A null result from the searcher, with tours present, is the only case that shows the
            // dialog.
            if (closestTour != null) {
                tourController.onTourFound(closestTour);
            } else {
                NoToursInProximityDialog fragment = NoToursInProximityDialog.newInstance(bundleId);
                fragmentHelper.replaceFragmentWithTag(TAG, fragment);
            }
        }
    }
}
