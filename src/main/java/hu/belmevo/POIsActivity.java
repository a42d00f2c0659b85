/*
 * Lists the current city's places in sections, fed by the injected poiContext through a
 * GroupRegistry and drawn by a NearbySectionAdapter in a vertical RecyclerView. reload rebuilds
 * the sections, applies ratings and the last known location, then sorts. It runs on every resume
 * and whenever a CityIdHolder event arrives, while a sort event only re-sorts. The activity is the
 * adapter's click listener and turns clicks into intents for other screens. A background task
 * started in onCreate imports venues for the city and posts a PoiAddedEvent when it succeeds.
 */
package hu.belmevo;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.poi.uri.PoiAddedEvent;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.model.GroupRegistry;
import hu.belmevo.model.ItemGroup;
import hu.belmevo.model.MapItemModel;
import hu.belmevo.model.PoiModel;
import hu.belmevo.model.PoiTypeGroup;
import hu.belmevo.model.sort.DistanceComparator;
import hu.belmevo.model.sort.PopularityComparator;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.NearbySectionAdapter;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.cache.CityIdHolder;
import hu.belmevo.poi.filter.SortModel;

import java.util.Comparator;
import java.util.Set;

import javax.inject.Inject;

/**
 * Places of the city in sections (sights, eat and drink, play, stay), each a horizontal list
 * sorted near the user or by popularity, as the sort model says. A place opens its own screen, a
 * section's "see all" the list of all its places, a section's map button the city's map. Opening
 * the screen also imports the Foursquare venues around the city into the venue table.
 */
public class POIsActivity extends BaseBelmeVoActivity implements NearbySectionAdapter.PoiClickListener {

    @Inject
    ContextAwarePoiFilter contextAwarePoiFilter;
    @Inject
    ImageProvider imageProvider;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    PoiHolderSource poiContext;
    @Inject
    SortModel sortModel;
    @Inject
    BundleDao daoBundle;
    @Inject
    BelmeVo belmevo;
    @Inject
    ResourceFactory resourceFactory;
    @Inject
    ImportPoisFromFoursquareJob importPoisFromFoursquareJob;

    /**
     * Both are created in onCreate and used by reload and sortGroups, which therefore must not run
     * before it.
     */
    private GroupRegistry groups;
    private NearbySectionAdapter adapter;

    public POIsActivity() {
        super(DeliveryMode.NORMAL, true, ToolbarMode.TOOLBAR);
    }

    /**
     * Opens the places of the current city; with a bundle, the bundle is selected first.
     */
    public static void start(Activity from, Bundle2 bundle) {
        Intent intent = new Intent(from, POIsActivity.class);
        // A null bundle leaves the intent without data, so onCreate keeps whatever city is already
        // selected.
        if (bundle != null) {
            intent.setData(ProviderContract.buildBundleUri(bundle.getRowId()));
        }
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a bundle item URI switches the city. It does so before the layout and lists are
        // built, so the first reload already shows the new city; an unknown row id leaves the
        // current city.
        if (ProviderContract.bundleItemType.equals(ProviderContract.getType(getIntent().getData()))) {
            Bundle2 bundle = daoBundle.findBundleByRowId(ContentUris.parseId(getIntent().getData()));
            if (bundle != null) {
                belmevo.setCity(bundle);
            }
        }
        setContentView(R.layout.pois_activity);
        setupToolbar(true, true);
        getSupportActionBar().setTitle(R.string.places);

        // The filter becomes the place source before GroupRegistry and reload read from
        // poiContext.
        poiContext.setPoiHolder(contextAwarePoiFilter);
        groups = new GroupRegistry(this);
        adapter = new NearbySectionAdapter(groups, imageProvider, distanceFormat, this, resourceFactory);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        City city = belmevo.getCity();
        if (city != null) {
            // The import starts on every onCreate, including one after a configuration change;
            // without a city nothing is imported.
            new ImportVenuesTask(city).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    /**
     * The places or their filter changed.
     */
    public void onEventMainThread(CityIdHolder ignore) {
        reload();
    }

    public void onEventMainThread(SortModel.SortEvent ignore) {
        sortGroups();
    }

    private void reload() {
        // Sections are refreshed first, then ratings and distances are set on them, and only then
        // sorted, so the comparators see the new data. With no last location the distances are not
        // updated.
        groups.updateVisibleGroups(poiContext.getPoisByCategory(), adapter);
        groups.applyRatings(poiContext.getRatings());
        Location location = locationHolder.getLastLocation();
        if (location != null) {
            groups.updateLocation(location.getLatitude(), location.getLongitude());
        }
        sortGroups();
    }

    private void sortGroups() {
        // Nearby sorts by distance, and any other sort type falls back to popularity. Items are
        // sorted inside each section, sections keep their order, and the whole list is redrawn.
        Comparator<MapItemModel> comparator = sortModel.getSortType() == SortModel.SortType.Nearby
                ? new DistanceComparator(this) : new PopularityComparator(this);
        for (ItemGroup group : groups.getGroups()) {
            group.sortItems(comparator);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiClick(PoiModel poi) {
        // The place's URI is handed to the system, which picks the screen registered for it.
        startActivity(new Intent(Intent.ACTION_VIEW, poi.getPoi().getUri()));
    }

    @Override
    public void onSeeAllClick(ItemGroup section) {
        // All places of the section, as a list that can be searched.
        Set<PoiCategory> categories = ((PoiTypeGroup) section).getPoiTypes();
        String[] keys = new String[categories.size()];
        int i = 0;
        for (PoiCategory category : categories) {
            keys[i++] = category.getKey();
        }
        startActivity(new Intent(this, SearchPoiActivity.class)
                .putExtra(SearchPoiActivity.EXTRA_SECTION, section.getName())
                .putExtra(SearchPoiActivity.EXTRA_CATEGORIES, keys));
    }

    @Override
    public void onMapClick(ItemGroup section) {
        // The section is not used: the map always opens for the whole current city, and nothing
        // happens when no city is selected.
        City city = belmevo.getCity();
        if (city != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, ProviderContract.buildCityUri(city.getId()), this,
                    BundleRoamingMapActivity.class));
        }
    }

    /**
     * Imports the recommended Foursquare venues within the city's radius; when some came in, the
     * places are loaded again.
     */
    private class ImportVenuesTask extends AsyncTask<Void, Void, Boolean> {
        private final City city;

        ImportVenuesTask(City city) {
            this.city = city;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The injected job is configured and run on the background thread. The city was
                // captured when the task was built, so a later city change does not redirect it.
                importPoisFromFoursquareJob.setParentId(city.getId());
                importPoisFromFoursquareJob.setLocation(city.getCoordinates());
                importPoisFromFoursquareJob.setRadius(city.getRadius());
                importPoisFromFoursquareJob.importPois();
                return true;
            } catch (Exception e) {
                // Offline or refused: the venues stored before are shown.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean imported) {
            // Runs on the main thread. Nothing is posted on failure, so listeners are not woken
            // for an import that stored nothing.
            if (imported) {
                eventBus.post(new PoiAddedEvent());
            }
        }
    }
}
