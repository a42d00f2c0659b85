/*
 * Builds the searchable list in two stages. load collects the places from poiContext that pass the
 * optional category key and sorts them once. filter then keeps those whose sort key contains the
 * normalized query, filling shown and the adapter side by side. Typing reruns only filter, while a
 * CityIdHolder event reruns both.
 */
package hu.belmevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiCategoryKey;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.PoiSortKey;
import hu.belmevo.poi.cache.CityIdHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Text search among the places of the city, in name order; a place opens its own screen. With a
 * section in the extras, only the places of its categories are listed.
 */
public class SearchPoiActivity extends BaseBelmeVoActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra keys: the section name becomes the screen title and the category keys limit the
     * list. Without categories the section is ignored.
     */
    static final String EXTRA_SECTION = "section";
    static final String EXTRA_CATEGORIES = "categories";

    @Inject
    ContextAwarePoiFilter contextAwarePoiFilter;
    @Inject
    PoiHolderSource poiContext;
    @Inject
    boolean isLite;
    @Inject
    String bundle;

    /**
     * Null when no categories were passed, which means every place is listed.
     */
    private PoiCategoryKey categoryKey;
    private final List<PoiSortKey> pois = new ArrayList<>();
    /**
     * Same order as the adapter rows, so a clicked position indexes straight into it.
     */
    private final List<PoiSortKey> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String query = "";

    public SearchPoiActivity() {
        super(DeliveryMode.NORMAL, true, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] categories = getIntent().getStringArrayExtra(EXTRA_CATEGORIES);
        if (categories != null) {
            // An EnumSet drops repeated keys, so the same category passed twice counts once.
            Set<PoiCategory> set = EnumSet.noneOf(PoiCategory.class);
            for (String key : categories) {
                set.add(PoiCategory.fromKey(key));
            }
            // The section extra may be absent, in which case the key is built with a null name.
            categoryKey = new PoiCategoryKey(getIntent().getStringExtra(EXTRA_SECTION), set);
        }
        setContentView(R.layout.search_poi_activity);
        setupToolbar(true, true);
        getSupportActionBar().setTitle(categoryKey != null ? categoryKey.getName() : getString(R.string.search));
        searchBox.setAlwaysVisible(true);
        searchBox.setHint(R.string.search_poi_hint);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setEmptyView(findViewById(android.R.id.empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The filter is handed to poiContext before load, which reads the places from poiContext.
        poiContext.setPoiHolder(contextAwarePoiFilter);
        load();
    }

    /**
     * Called by EventBus on the main thread; the list is rebuilt from scratch and the current
     * query is applied to it again.
     */
    public void onEventMainThread(CityIdHolder ignore) {
        load();
    }

    private void load() {
        pois.clear();
        for (Set<Poi> category : poiContext.getPoisByCategory().values()) {
            for (Poi poi : category) {
                if (categoryKey == null || categoryKey.apply(poi)) {
                    pois.add(new PoiSortKey(poi));
                }
            }
        }
        // Sorting once here lets filter keep name order simply by walking the list.
        Collections.sort(pois, PoiSortKey.COMPARATOR);
        filter();
    }

    @Override
    public void onQueryChanged(CharSequence text) {
        // Compared as the sort keys are made: trimmed, without accents, in lower case.
        query = PermissionUtil.normalize(text.toString().trim()).toLowerCase();
        filter();
    }

    private void filter() {
        // shown and the adapter are cleared and refilled together so they stay the same length.
        shown.clear();
        adapter.clear();
        for (PoiSortKey poi : pois) {
            if (poi.getSortKey().contains(query)) {
                shown.add(poi);
                adapter.add(poi.getDisplayName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW, shown.get(position).getUri()));
    }
}
