/*
 * Guava predicate over POIs that always passes non-attraction POIs and limits attractions to the
 * current context. On each bundle, POI or tour event from the event bus, it rebuilds its filter: a
 * selected tour wins, then a selected bundle, and otherwise a default that keeps only roaming
 * attractions. The new predicate goes into a volatile field that apply reads without locking.
 * Until the first event arrives, the default is in use.
 */
package hu.belmevo.poi;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.OptionalBundle;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.poi.uri.PoiEvent;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.value.OptionalTour;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContextAwarePoiFilter implements Predicate<Poi> {
    private final TourStore tours;
    private final BundleDao bundleDao;
    private final TourSelection tourModel;
    private final SelectedBundle bundleManager;

    // used when neither a tour nor a bundle is selected: attractions only if roaming
    private final PoiPredicate defaultFilter = new PoiPredicate() {
        @Override
        public boolean apply(Poi poi) {
            // This reads as "not an attraction, or a PoiRecord that is roaming"; an attraction of
            // any other Poi type is rejected.
            return poi.getCategory() != Poi.PoiCategory.Attraction || poi instanceof PoiRecord && ((PoiRecord) poi).isRoaming();
        }
    };
    /**
     * Being volatile lets apply, on any thread, see a filter that was built on an event thread.
     */
    private volatile PoiPredicate filter = defaultFilter;

    @NonNull
    Set<Uri> toUris(Long... ids) {
        // Tour ids become POI ids through the store, then URIs. The HashSet drops POIs shared by
        // several tours, and an empty result rejects every attraction.
        return Sets.newHashSet(toUriArray(tours.findPoiIdsByTourIds(ids)));
    }

    private static Uri[] toUriArray(Long... pois) {
        Uri[] uris = new Uri[pois.length];
        for (int i = 0; i < pois.length; i++) {
            uris[i] = ProviderContract.buildPoiUri(pois[i]);
        }
        return uris;
    }

    @Inject
    public ContextAwarePoiFilter(EventBus bus, TourStore tours, BundleDao bundleDao, TourSelection tourModel, SelectedBundle bundleManager) {
        this.tours = tours;
        this.bundleDao = bundleDao;
        this.tourModel = tourModel;
        this.bundleManager = bundleManager;
        // Registration makes the bus call the public onEventBackgroundThread methods below, which
        // greenrobot EventBus finds by name.
        bus.register(this);
    }

    @NonNull
    Long[] findPoiIds(Bundle2 bundle) {
        // Returns the tour ids linked to the bundle, which toUris then turns into POI URIs.
        return bundleDao.findTourIdsByBundleIds(new String[]{bundle.getBundleId()});
    }

    public void onEventBackgroundThread(OptionalBundle event) {
        reload();
    }

    public void onEventBackgroundThread(PoiEvent event) {
        reload();
    }

    public void onEventBackgroundThread(OptionalTour event) {
        reload();
    }

    private synchronized void reload() {
        // Being synchronized runs rebuilds one at a time, so the field ends up holding the filter
        // of the last rebuild to start.
        filter = buildFilter();
    }

    private PoiPredicate buildFilter() {
        // Example: with tour 7 selected, only attractions whose URI is among tour 7's POIs pass,
        // even if a bundle is also selected.
        TourRecord tour = tourModel.getSelected();
        if (tour != null) {
            return new TourPoiFilter(tour);
        }
        Bundle2 bundle = bundleManager.getSelectedBundle();
        if (bundle != null) {
            return new BundlePoiFilter(bundle);
        }
        return defaultFilter;
    }

    @Override
    public boolean apply(Poi input) {
        return filter.apply(input);
    }

    private interface PoiPredicate extends Predicate<Poi> {
    }

    private abstract class UriPoiFilter implements PoiPredicate {
        private final Set<Uri> uris;

        UriPoiFilter(Set<Uri> uris) {
            this.uris = uris;
        }

        @Override
        public boolean apply(Poi input) {
            return (input.getCategory() != Poi.PoiCategory.Attraction || uris.contains(input.getUri()));
        }
    }

    private class TourPoiFilter extends UriPoiFilter {
        private final TourRecord tour;

        TourPoiFilter(TourRecord tour) {
            super(toUris(tour.getId()));
            this.tour = tour;
        }
    }

    private class BundlePoiFilter extends UriPoiFilter {
        private final Bundle2 bundle;

        private BundlePoiFilter(Bundle2 bundle) {
            super(toUris(findPoiIds(bundle)));
            this.bundle = bundle;
        }
    }
}
