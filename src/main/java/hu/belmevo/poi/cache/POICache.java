/*
 * Singleton cache of the selected city's points of interest and their ratings, loaded off the main
 * thread. Event bus messages drive it: a city selection clears the state and starts a
 * LoadPoisTask, and POI, bundle and Unset events reload the current city. The task builds a
 * CacheSnapshot on the executor. onPostExecute then hands it to applySnapshot, which swaps the
 * maps in, stamps loadTime and posts a CityIdHolder. The getters are synchronized and return the
 * shared instances.
 */
package hu.belmevo.poi.cache;

import android.os.AsyncTask;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.db.filter.AndCondition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.listener.price.Unset;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.poi.uri.PoiEvent;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.PoiSection;
import hu.belmevo.poi.VenuePoi;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class POICache implements PoiRepository {

    /**
     * Only one task is referenced at a time; starting a new one cancels the previous one.
     */
    private LoadPoisTask loadTask;
    private final PoiDao poiRepository;
    private final EventBus eventBus;
    private final Executor executor;
    private final RatingDao ratingRepository;
    private final TimeProvider clock;
    private final DaoFoursquarePoi poiFetcher;
    /**
     * Stays -1 until a snapshot is applied; clearState resets it to -1.
     */
    private long cityId = -1;

    /**
     * Clock millis of the last applied snapshot, or 0 when cleared; getVersion exposes it.
     */
    private long loadTime = 0;
    private Map<PoiCategory, Set<Poi>> poisByCategory;

    private LongSparseArray<RatingSummary> ratings;

    /**
     * Filled by one task on a background thread and only read after it is handed to the main
     * thread.
     */
    private class CacheSnapshot {

        /**
         * An EnumMap of HashSets keyed by category, so a POI equal to one already added is kept
         * only once.
         */
        private final Map<PoiCategory, Set<Poi>> poisByCategory = new EnumMap<>(PoiCategory.class);
        private LongSparseArray<RatingSummary> ratings;
        private long cityId;

        CacheSnapshot(long cityId) {
            this.cityId = cityId;
        }

        public void add(Poi poi) {
            Set<Poi> categoryResult = poisByCategory.get(poi.getCategory());
            if (categoryResult == null) {
                categoryResult = new HashSet<Poi>();
                this.poisByCategory.put(poi.getCategory(), categoryResult);
            }
            categoryResult.add(poi);
        }

        public long getCityId() {
            return cityId;
        }

        public Map<PoiCategory, Set<Poi>> getPoisByCategory() {
            // Read-only view of the map; the sets inside it stay modifiable.
            return Collections.unmodifiableMap(poisByCategory);
        }

        public LongSparseArray<RatingSummary> getRatings() {
            return ratings;
        }

        public void setRatings(LongSparseArray<RatingSummary> ratings) {
            this.ratings = ratings;
        }
    }

    /**
     * One load for one city; an AsyncTask can run only once, so each reload builds a new task.
     */
    private class LoadPoisTask extends AsyncTask<Void, Void, CacheSnapshot> {

        private final PoiDao poiRepository;

        private final Long cityId;
        private final CacheSnapshot snapshot;

        public LoadPoisTask(PoiDao poiRepository, Long cityId) {
            this.poiRepository = poiRepository;
            this.cityId = cityId;
            snapshot = new CacheSnapshot(cityId);
        }

        public Long getCityId() {
            return cityId;
        }

        @Override
        protected CacheSnapshot doInBackground(Void... params) {
            try {
                loadPois();
                loadVenues();
                return snapshot;
            } catch (Exception e) {
                Log.e("POICache", "Failed to load pois", e);
                return null;
            }
        }

        private void loadPois() {
            final ResultIterable<PoiRecord> allPois = queryPois();
            // Sized to the result count with load factor 1, so the set doesn't rehash while it
            // collects ids.
            final Set<Long> ids = new HashSet<>(allPois.size(), 1);
            while (allPois.hasNext()) {
                final PoiRecord next = allPois.next();
                ids.add(next.getPoiId());
                snapshot.add(next);
            }
            // Ratings are fetched in one call for all record ids; venues get no ratings.
            final LongSparseArray<RatingSummary> ratings = ratingRepository.getRatingsByRatableId(ids.toArray(new Long[ids.size()]));
            snapshot.setRatings(ratings);
        }

        private ResultIterable<PoiRecord> queryPois() {
            // The categories of the EatAndDrink and Play sections are the ones left out of the
            // query.
            Set<PoiCategory> exludedCategories = EnumSet.copyOf(PoiSection.EatAndDrink.getCategories());
            exludedCategories.addAll(PoiSection.Play.getCategories());

            Collection<String> categories = Collections2.transform(exludedCategories, new Function<PoiCategory, String>() {
                @Override
                public String apply(PoiCategory poiCategory) {
                    // Wraps each enum name in double quotes so it becomes a string literal in the
                    // NOT IN list.
                    return "\""+poiCategory+"\"";
                }
            });

            // Selects this city's records whose category is not in that list.
            AndCondition condition = SqlConditions.and(
                    SqlConditions.equalTo("city", cityId),
                    SqlConditions.inCollection("category NOT ", categories)
            );
            return poiRepository.query(condition);
        }

        private void loadVenues() {
            // Venues from DaoFoursquarePoi share the snapshot and are grouped under their own
            // categories.
            final ResultIterable<VenuePoi> venues = poiFetcher.getVenuesByCity(cityId);
            while(venues.hasNext()) {
                snapshot.add(venues.next());
            }
        }

        @Override
        protected void onPostExecute(CacheSnapshot result) {
            // AsyncTask skips this method for a task cancelled before its result is delivered, so
            // a superseded load does not overwrite the state.
            if (result != null) {
                applySnapshot(result);
            }
        }
    }

    @Inject
    POICache(PoiDao poiRepository, RatingDao ratingRepository, EventBus eventBus, Executor executor, TimeProvider clock, DaoFoursquarePoi poiFetcher) {
        this.poiRepository = poiRepository;
        this.eventBus = eventBus;
        this.executor = executor;
        this.ratingRepository = ratingRepository;
        this.clock = clock;
        this.poiFetcher = poiFetcher;

        // Registered at construction, so the onEventMainThread handlers receive events from then
        // on.
        this.eventBus.register(this);
        poisByCategory = Collections.emptyMap();
        ratings = new LongSparseArray<>(0);
    }

    @Override
    public synchronized long getVersion() {
        return loadTime;
    }

    // id of the city whose POIs are cached, -1 if none
    @Override
    public synchronized long getUpdateTime() {
        return cityId;
    }

    @Override
    public synchronized Map<PoiCategory, Set<Poi>> getPoisByCategory() {
        return this.poisByCategory;
    }

    @Override
    public synchronized LongSparseArray<RatingSummary> getRatings() {
        return this.ratings;
    }

    /**
     * Selecting the city already cached does nothing; a null city cancels any load and empties the
     * cache.
     */
    synchronized public void onEventMainThread(OptionalCity selectedCity) {
        City city = selectedCity.getCity();
        if (city != null) {
            long newCityId = city.getCityId();
            if (newCityId != cityId) {
                // clearState sets cityId to -1, so until the new snapshot arrives, reloadCurrent
                // ignores POI, bundle and Unset events.
                clearState();
                loadCity(newCityId);
            }
        } else {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            clearState();
        }
    }

    public synchronized void onEventMainThread(PoiEvent poiEvent) {
        reloadCurrent();
    }

    synchronized public void onEventMainThread(BundleResult result) {
        reloadCurrent();
    }

    public synchronized void onEventMainThread(Unset result) {
        reloadCurrent();
    }

    private void reloadCurrent() {
        if (cityId != -1) {
            startLoad(cityId);
        }
    }

    private void loadCity(long newCityId) {
        // A running load of the same city is kept; a pending or finished task, or one for another
        // city, is replaced.
        if (loadTask != null && isLoadingCity(newCityId)) {
            return;
        }
        startLoad(newCityId);
    }

    /**
     * Runs on the main thread from onPostExecute; loadTime comes from the clock, so readers of
     * getVersion can tell that the data changed.
     */
    synchronized void applySnapshot(final CacheSnapshot snapshot) {
        final Map<PoiCategory, Set<Poi>> withLoadedPois = snapshot.getPoisByCategory();
        poisByCategory = withLoadedPois;
        cityId = snapshot.getCityId();
        ratings = snapshot.getRatings();
        loadTime = clock.currentMillis();
        // Listeners learn which city's data is now in place.
        eventBus.post(new CityIdHolder(cityId));
    }

    private void startLoad(long cityId) {
        if (loadTask != null) {
            // cancel(true) may interrupt the thread of the old task.
            loadTask.cancel(true);
        }
        loadTask = new LoadPoisTask(poiRepository, cityId);
        loadTask.executeOnExecutor(executor);
    }

    private boolean isLoadingCity(long newCityId) {
        // Only RUNNING counts, so a task still PENDING on the executor is not treated as loading.
        return loadTask.getStatus() == AsyncTask.Status.RUNNING
                && loadTask.getCityId().longValue() == newCityId;
    }

    private void clearState() {
        poisByCategory = Collections.emptyMap();
        // Empties the ratings array in place, so anyone holding the instance returned by
        // getRatings also sees it empty.
        ratings.clear();
        loadTime = 0;
        cityId = -1;
    }

}
