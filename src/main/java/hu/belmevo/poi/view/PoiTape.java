/*
 * Shows POIs as a horizontal RecyclerView strip with a sort spinner, an empty-state view and a
 * see-more button. initViews injects dependencies, inflates the layout and wires up the adapter,
 * the spinner and a 30-second DelayedTask. That task rechecks the location and pushes it to the
 * adapter only after a move of at least 20 metres. The EventBus subscription follows window focus,
 * and the spinner and the shared SortModel are kept in step in both directions. Tapping a card
 * highlights it on the map and pushes a viewless MyFragment, and popping that fragment clears the
 * highlight and the selection.
 */
package hu.belmevo.poi.view;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.util.DelayedTask;

import de.greenrobot.event.EventBus;

import hu.belmevo.POIsActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.model.MapItemModel;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.PoiTapeAdapter;
import hu.belmevo.poi.cache.CityIdHolder;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.view.adapter.ItemAdapter;

import java.util.Comparator;

import javax.inject.Inject;

public class PoiTape extends LinearLayout implements PoiTapeAdapter.TapeListener {
    @Inject
    ImageProvider imageProvider;
    @Inject
    PoiRepository poiContext;

    @Inject
    BelmeVo belmevo;
    @Inject
    MediaQueue mediaQueue;
    @Inject
    EventBus eventBus;
    @Inject
    LocationSelector locationHolder;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    MapViewBinder mapView;
    @Inject
    FollowMeModel followMeModel;
    @Inject
    SortModel sortModel;
    @Inject
    FragmentHelper fragmentHelper;
    @Inject
    ResourceFactory resourceFactory;

    private RecyclerView recyclerView;
    private PoiTapeAdapter adapter;
    private View emptyView;
    private DelayedTask refreshTimer;
    /**
     * Location last handed to the adapter; refreshLocation measures each new fix against it.
     */
    private Location lastLocation;

    private ItemAdapter<Comparator<MapItemModel>> spinnerAdapter;
    private Spinner sortSpinner;
    /**
     * True only from the add in onPoiSelected until removeNaviFragment pops it, so the back stack
     * is popped at most once per add.
     */
    private boolean naviFragmentPending;

    /**
     * Spinner positions of the two comparators, matching the order in which initViews adds
     * DistanceComparator and then PopularityComparator.
     */
    private int nearbyIndex = 0;
    private int popularityIndex = 1;
    /**
     * -1 means no position has been applied yet, so the first onItemSelected always gets through
     * setComparator.
     */
    private int selectedSortIndex = -1;

    /**
     * Every constructor ends in initViews, so all setup happens during construction.
     */
    public PoiTape(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PoiTape(Context context) {
        super(context, null);
        initViews(context);
    }

    public PoiTape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration and the location refresh wait for window focus; if focus is not there yet,
        // onWindowFocusChanged does both later, and the isRegistered guard keeps the two paths
        // from registering twice.
        if (hasWindowFocus()) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
            refreshLocation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        // Stops the repeating location check for a detached view.
        refreshTimer.cancel();

        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }

            // Reloads when the repository version no longer equals the one the adapter loaded, for
            // example after changes made while the window was unfocused.
            if(poiContext.getVersion() != adapter.getLoadTime()) {
                adapter.reload();
            }

            refreshLocation();

            // Posting runs the spinner sync from the view's message queue, after this callback has
            // returned.
            post(new Runnable() {
                @Override
                public void run() {
                    syncSortSpinner();
                }
            });

        } else {
            // Losing focus stops both event delivery and the timer until the next focus gain.
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }

            refreshTimer.cancel();
        }
    }

    /**
     * Handles SortModel changes made outside this view, such as a city switch that moves the
     * default to Nearby. Example: the spinner is at position 1 (Popularity) and the model is now
     * Nearby, so the spinner is set to position 0, which fires onItemSelected and
     * setComparator(0). A selectedSortIndex of -1 is read as Popularity.
     */
    public void onEventMainThread(final SortModel.SortEvent event) {
        // resync the spinner only if the sort type was changed elsewhere
        final SortModel.SortType spinnerSortType = selectedSortIndex == nearbyIndex ? SortModel.SortType.Nearby : SortModel.SortType.Popularity;
        if(sortModel.getSortType() != spinnerSortType) {
            syncSortSpinner();
        }
    }

    public void onEventMainThread(final MediaIndexEvent event) {
        //always clear the selected state when the event is not "playing" (the queue holds no item).
        if(event.getMedia() == null) {
            removeNaviFragment();
        }
    }

    private void removeNaviFragment() {
        //the naviFragmentPending flag avoids several "popBackStack" calls
        if(fragmentHelper.findFragmentByTag("tag_navi_opt") != null && naviFragmentPending) {
            naviFragmentPending = false;
            fragmentHelper.popBackStack();
        }
    }

    private void syncSortSpinner() {
        // Any type other than Popularity maps to the Nearby position.
        final int selectedSortType = sortModel.getSortType() == SortModel.SortType.Popularity ? popularityIndex : nearbyIndex;
        // If the position changes, the spinner's selection listener passes it on to setComparator.
        sortSpinner.setSelection(selectedSortType);
    }

    private void initViews(final Context context) {
        // Injection is skipped in the layout editor.
        if (!isInEditMode()) {
            // Must come first, because the steps below use fragmentHelper, locationHolder and the
            // fields that createAdapter reads.
            SdkInjectors.getInjector(context).inject(this);
        }

        inflate(context, R.layout.poi_tape_internals, this);

        emptyView = findViewById(R.id.tape_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // Removes any fragment already under the navi tag, since naviFragmentPending starts false
        // and could never pop it.
        fragmentHelper.removeFragmentByTag("tag_navi_opt");

        // Every touch on the list restarts the 30-second wait. refreshTimer is assigned further
        // down, but this listener only runs on touches, after construction.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                refreshTimer.schedule();
                // Returning false leaves scrolls and taps to the RecyclerView and its items.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // ignore
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // ignore
            }
        });
        // Read before createAdapter, which hands this location to the adapter.
        lastLocation = locationHolder.getLastLocation();

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Turning off change animations stops the default cross-fade when items are rebound
        // through change notifications such as notifyItemRangeChanged.
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter.setListener(this);
        // Sets the empty view from the initial count, before any onCountChanged call arrives.
        setEmptyViewVisibility(adapter.getItemCount());

        sortSpinner = (Spinner) findViewById(R.id.poi_tape_spinner);

        // 30 seconds - after this delay the location is checked again
        refreshTimer = new DelayedTask(new Runnable() {
            @Override
            public void run() {
                // refreshLocation schedules this task again, so the check repeats every 30000 ms
                // until it is cancelled.
                refreshLocation();
            }
        }, 30000L);


        // The dimension is cast to int pixels, dropping any fraction.
        recyclerView.addItemDecoration(new SeparatorItemDecoration((int) getResources().getDimension(R.dimen.poi_tape_separator_width)));
        //see more button opens the POI list
        findViewById(R.id.see_more_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Requires the view's context to be an Activity, or the cast fails.
                POIsActivity.start((Activity) getContext(), belmevo.getBundle());
            }
        });

        // The add order fixes the positions: DistanceComparator at 0 (nearbyIndex) and
        // PopularityComparator at 1 (popularityIndex).
        spinnerAdapter = new ItemAdapter<Comparator<MapItemModel>>(R.layout.poi_spinner);
        spinnerAdapter.add(new hu.belmevo.model.sort.DistanceComparator(context));
        spinnerAdapter.add(new hu.belmevo.model.sort.PopularityComparator(context));
        sortSpinner.setAdapter(spinnerAdapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                setComparator(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
        // Puts the spinner on the SortModel's current type. The selection callback that follows
        // applies the matching comparator, because selectedSortIndex is still -1.
        syncSortSpinner();
    }

    /**
     * Protected so that a subclass can supply another adapter. It runs during construction and
     * reads lastLocation, so that field must already be set.
     */
    @NonNull
    protected PoiTapeAdapter createAdapter() {
        return new PoiTapeAdapter(imageProvider, poiContext, distanceFormat, lastLocation, resourceFactory);
    }

    /**
     * A tap on the selected card, the one showing the play overlay, plays it.
     */
    @Override
    public void onPoiDeselected(Poi poiData) {
        // Pops the navi fragment first, then replaces the whole queue with this single POI in USER
        // advance mode.
        removeNaviFragment();
        mediaQueue.clear();
        mediaQueue.addItem(poiData, MediaQueue.AdvanceMode.USER);
    }

    /**
     * A card tapped is selected and shown on the map.
     */
    @Override
    public void onPoiSelected(Poi poiData) {
        // Follow-me is switched off so that the map can be forced onto this POI.
        followMeModel.setFollowMe(false);
        mapView.setForcedMedia(poiData);
        //add fragment if it's not yet inserted
        MyFragment myFragment = createNaviFragment();
        // A fragment is built on every call, but it is only added when none is registered under
        // the tag.
        if(fragmentHelper.findFragmentByTag("tag_navi_opt") == null) {
            // Set before the commit so that a later removeNaviFragment knows it may pop.
            naviFragmentPending = true;
            // commitAllowingStateLoss lets the add proceed even after the activity has saved its
            // state, though the add can then be lost on restore. addToBackStack makes popBackStack
            // remove the fragment and destroy it.
            fragmentHelper.beginTransaction().getTransaction().add(myFragment, "tag_navi_opt")
                            .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @NonNull
    private MyFragment createNaviFragment() {
        MyFragment myFragment = new MyFragment();
        // Gives the fragment what its onDestroy needs to clear the selection and the map
        // highlight.
        myFragment.setPoiAdapter(adapter);
        myFragment.setMapView(mapView);
        return myFragment;
    }

    @Override
    public void onCountChanged(final int itemCount) {
        setEmptyViewVisibility(itemCount);
    }

    private void setEmptyViewVisibility(final int itemCount) {
        // Zero items shows the empty view, and any positive count hides it.
        emptyView.setVisibility(itemCount > 0 ? GONE : VISIBLE);
    }

    private void setComparator(final int index) {
        //ignore repeated selection of the same item.
        if(selectedSortIndex != index) {
            // Popping the navi fragment triggers its onDestroy, which clears the current selection
            // and the map highlight before the list is re-sorted.
            removeNaviFragment();
            adapter.setComparator(spinnerAdapter.getItem(index));
            // SortModel records this as a user choice only when the type differs, and its
            // SortEvent comes back to the SortEvent handler above.
            sortModel.setSortType(index == nearbyIndex ? SortModel.SortType.Nearby : SortModel.SortType.Popularity);
            // Recorded last, after the model has been updated.
            selectedSortIndex = index;
        }
    }

    /**
     * Refreshes the location.
     */
    public void onEventMainThread(SelectedCityHolder ignore) {
        // Cancelling and then refreshing restarts the 30-second cycle from now.
        refreshTimer.cancel();
        refreshLocation();
    }

    /**
     * Reloads the adapter data.
     */
    public void onEventMainThread(CityIdHolder ignore) {
        adapter.reload();
    }

    /**
     * Marks every current item as changed, so that each one is rebound.
     */
    public void onEventMainThread(ReadyState ignore) {
        // Force drawing everything
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void refreshLocation() {
        final Location location = locationHolder.getLastLocation();
        // Location.distanceTo works in metres. Example: a new fix 15 m from the last one leaves
        // the adapter untouched, while one 25 m away replaces it and updates the adapter. With no
        // previous fix, the new one is taken as is.
        if (lastLocation == null || lastLocation.distanceTo(location) >= 20) {
            lastLocation = location;
            adapter.setLocation(lastLocation);
        }
        // Scheduled on every call, whether or not the location changed.
        refreshTimer.schedule();
    }

    /**
     * Fragment without a view, kept on the back stack; when it is destroyed, the map highlight and
     * list selection set by onPoiSelected are cleared.
     */
    public static class MyFragment extends Fragment {
        /**
         * Both are set only by createNaviFragment; a fragment that the system recreates through
         * its no-argument constructor has them null.
         */
        private MapViewBinder mapView;
        private PoiTapeAdapter poiAdapter;

        private void setMapView(MapViewBinder mapView) {
            this.mapView = mapView;
        }

        private void setPoiAdapter(PoiTapeAdapter poiAdapter) {
            this.poiAdapter = poiAdapter;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            // Reset map's forced media only if the activity is not finishing
            if(!getActivity().isFinishing()) {
                // The null check covers a fragment whose setters were never called.
                if(mapView != null && poiAdapter != null) {
                    mapView.setForcedMedia(null);
                    poiAdapter.clearSelection();
                }

                // Drops the references so that the destroyed fragment no longer holds the map
                // binder and the adapter.
                mapView = null;
                poiAdapter = null;
            }
        }
    }
}
