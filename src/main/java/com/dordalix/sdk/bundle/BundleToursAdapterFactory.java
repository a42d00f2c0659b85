/*
 * Builds list adapters and list items for the tours of one bundle. Both adapter paths end in
 * createAdapter(long, List), which wraps every TourRecord as a TourListItem through
 * buildCityDetails and hands the items, with the injected helpers, to a new BundleTourListAdapter.
 * buildCityDetails is also used on its own to make new rows for an adapter that already exists.
 */
package com.dordalix.sdk.bundle;

import android.content.Context;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.details.TourListItem;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class BundleToursAdapterFactory {
    private final Context context;
    private final BundleDao bundleDao;
    private final Executor executor;
    private final TourStore tourRepository;
    private final ImageProvider imageLoader;
    private final RatingDao ratingSource;
    private final DistanceFormat distanceFormat;

    @Inject
    public BundleToursAdapterFactory(Context context, BundleDao bundleDao, Executor executor, TourStore tourRepository, ImageProvider imageLoader,
                                     RatingDao ratingSource,DistanceFormat distanceFormat) {
        this.context = context;
        this.bundleDao = bundleDao;
        this.executor = executor;
        this.tourRepository = tourRepository;
        this.imageLoader = imageLoader;
        this.ratingSource = ratingSource;
        this.distanceFormat=distanceFormat;
    }

    /**
     * Looks up the tours by the bundle's string bundle id but tags the items with its numeric row
     * id.
     */
    public BundleTourListAdapter createAdapter(Bundle2 bundle) {
        Long[] bundleTourIds = bundleDao.findTourIdsByBundleIds(new String[]{bundle.getBundleId()});
        List<TourRecord> tours = tourRepository.findTours(bundleTourIds).toList();
        return createAdapter(bundle.getRowId(), tours);
    }

    public BundleTourListAdapter createAdapter(long bundleId, List<TourRecord> tours) {
        return new BundleTourListAdapter(context, imageLoader, executor, buildCityDetails(bundleId, tours), ratingSource,distanceFormat);
    }

    /**
     * One item per record, in input order, each with the same bundleId; an empty list yields an
     * empty result. The list is sized up front.
     */
    public List<TourListItem> buildCityDetails(long bundleId, List<TourRecord> tours) {
        List<TourListItem> result = new ArrayList<TourListItem>(tours.size());
        for (TourRecord tr : tours) {
            result.add(new TourListItem(bundleId, tr));
        }
        return result;
    }
}
