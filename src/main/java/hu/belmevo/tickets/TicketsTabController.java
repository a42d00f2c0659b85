/*
 * Supplies the ticket attractions shown in a products fragment for a point of interest, a tour or
 * a bundle. isAvailable gates showTickets and updateTab on a selected city whose shop URL is a
 * Destination target and on the hide condition. attractionsFor does the shared work: it takes all
 * attractions from the Viator context, keeps those with products, narrows tours and bundles to
 * attractions near their POIs, and sorts by distance for a POI. findOrCreateProductsFragment lets
 * showTickets reuse a fragment already placed in the container.
 */
package hu.belmevo.tickets;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.LongSparseArray;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.util.BookingDateFormat;
import com.dordalix.viatorsdk.model.Attraction;

import hu.belmevo.tickets.viator.ProductsFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TicketsTabController {

    private final ViatorContext viatorContext;
    private final CitySelection citySelection;
    private final FragmentHelper fragmentHelper;
    private final TourStore tourStore;
    private final PoiDao poiDao;
    private final BundleDao bundleDao;
    private final Condition shouldHideTickets;

    @Inject
    public TicketsTabController(ViatorContext viatorContext,
                                CitySelection citySelection, FragmentHelper fragmentHelper,
                                TourStore tourStore,
                                PoiDao poiDao, BundleDao bundleDao,
                                @Named("SHOULD_HIDE_TICKETS") Condition shouldHideTickets) {
        this.viatorContext = viatorContext;
        this.citySelection = citySelection;
        this.fragmentHelper = fragmentHelper;
        this.tourStore = tourStore;
        this.poiDao = poiDao;
        this.bundleDao = bundleDao;
        this.shouldHideTickets = shouldHideTickets;
    }

    /**
     * An existing ProductsFragment in the container is reused; any other fragment, or none, is
     * replaced by a new ProductsFragment.
     */
    private ProductsFragment findOrCreateProductsFragment(int containerViewId) {
        Fragment f = this.fragmentHelper.findFragmentById(containerViewId);
        if (f instanceof ProductsFragment) {
            return (ProductsFragment) f;
        } else {
            ProductsFragment productsFragment = new ProductsFragment();
            this.fragmentHelper.replaceFragment(containerViewId, productsFragment);
            return productsFragment;
        }
    }

    /**
     * A city whose shop URL parses to a Product target gives false, as does no selected city or a
     * satisfied hide condition.
     */
    public boolean isAvailable() {
        City city = this.citySelection.getSelectedCity();
        return city != null && !this.shouldHideTickets.isSatisfied() &&
                BookingDateFormat.parseSearchTarget(city.getExternalShopUrl()).getTargetType() == ViatorApi.SearchTarget.TargetType.Destination;
    }

    /**
     * Maps the tours to their POI ids and keeps attractions within 1000 of any of those POIs, in
     * the units returned by distanceTo.
     */
    private Predicate<Attraction> attractionsNearTours(Long... tourIds) {
        Long[] ids = this.tourStore.findPoiIdsByTourIds(tourIds);
        return attractionsNearPois(ids, 1000);
    }

    private Predicate<Attraction> attractionsNearPois(Long[] poiIds, final int maxDistance) {
        // The POIs are queried once when the predicate is built, not on every apply.
        final List<PoiRecord> pois = this.poiDao.query(SqlConditions.inNumbers("_id", poiIds)).toList();
        return new Predicate<Attraction>() {
            @Override
            public boolean apply(@Nullable Attraction input) {
                // An attraction passes as soon as one POI is within maxDistance, so an empty POI
                // list rejects every attraction.
                for (PoiRecord poi : pois) {
                    if (poi.getLocation().distanceTo(input.getLocation()) <= maxDistance) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @NonNull
    private Comparator<Attraction> distanceComparator(final GeoPoint location) {
        return new Comparator<Attraction>() {
            // Distances are cached by seo id for the life of this comparator, so a sort computes
            // each attraction's distance once rather than on every comparison.
            private final LongSparseArray<Integer> distances = new LongSparseArray(64);

            public int compare(Attraction lhs, Attraction rhs) {
                return compareByDistance(lhs, rhs);
            }

            public int compareByDistance(Attraction a1, Attraction a2) {
                // Subtracting the ranks orders attractions in ascending distance, nearest first.
                return distanceRank(a1) - distanceRank(a2);
            }

            private int distanceRank(Attraction attraction) {
                long seoId = attraction.getSeoId();
                int index = this.distances.indexOfKey(seoId);
                int rank;
                if (index >= 0) {
                    rank = distances.valueAt(index);
                } else {
                    rank = location.distanceTo(attraction.getLocation());
                    this.distances.put(seoId, rank);
                }
                return rank;
            }
        };
    }

    /**
     * Does nothing when isAvailable is false, so the container is left untouched.
     */
    public void showTickets(int containerViewId, Identifiable identifiable) {
        if (this.isAvailable()) {
            ProductsFragment f = this.findOrCreateProductsFragment(containerViewId);
            f.setAttractions(this.attractionsFor(identifiable));
        }
    }

    public void updateTab(ProductsFragment productsFragment, Identifiable identifiable) {
        if (this.isAvailable()) {
            productsFragment.setAttractions(this.attractionsFor(identifiable));
        }
    }

    /**
     * Unlike showTickets and updateTab this ignores tab visibility and always sets the attractions.
     */
    public ProductsFragment createTab(Identifiable identifiable) {
        ProductsFragment f = new ProductsFragment();
        f.setAttractions(this.attractionsFor(identifiable));
        return f;
    }

    /**
     * Starting filter keeps attractions with a positive product count. Example for a tour with one
     * POI: A at 800 with 3 products passes, B at 1200 fails on distance, C at 500 with 0 products
     * fails on count. Other Identifiable types get only the count filter and no sorting.
     */
    private List<Attraction> attractionsFor(Identifiable identifiable) {
        List<Attraction> attractions = this.viatorContext.getAttractions();
        Predicate<Attraction> filter = new Predicate<Attraction>() {
            @Override
            public boolean apply(@Nullable Attraction input) {
                return input.getProductCount() > 0;
            }
        };
        Comparator<Attraction> comparator = null;
        if (identifiable instanceof Poi) {
            // A POI only changes the order; nothing is removed because of distance.
            comparator = distanceComparator(((Poi) identifiable).getLocation());
        } else if (identifiable instanceof TourRecord) {
            Long[] ids = new Long[]{((TourRecord) identifiable).getId()};
            filter = Predicates.and(attractionsNearTours(ids), filter);
        } else if (identifiable instanceof Bundle2) {
            // Bundles are resolved to their tour ids, and then filtered exactly as tours are.
            Long[] ids = this.bundleDao.findTourIdsByBundleRowIds(new Long[]{((Bundle2) identifiable).getRowId()});
            filter = Predicates.and(attractionsNearTours(ids), filter);
        }
        // Copies the filtered view into a new list so that the sort below works on a mutable list.
        List<Attraction> filteredAttractions = Lists.newArrayList(Collections2.filter(attractions, filter));
        // nothing matched the filter: show all attractions instead
        if (filteredAttractions.isEmpty()) {
            // The fallback list skips the product-count filter as well, so it may include
            // attractions without products; for a POI it is still sorted below.
            filteredAttractions = this.viatorContext.getAttractions();
        }
        if (comparator != null) {
            Collections.sort(filteredAttractions, comparator);
        }
        return filteredAttractions;
    }

}
