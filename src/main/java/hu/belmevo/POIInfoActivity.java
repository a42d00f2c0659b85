/*
 * Shows one place, loaded by the id at the end of the intent's content URI, in tabs whose pages
 * are views already in the layout: the native info page in R.id.frame, the rating fragment in
 * R.id.rating_tab and, when the tickets controller allows, tickets in R.id.tickets_tab. The loaded
 * record is kept in poi and served through getPoi and createFragment, so everything that asks for
 * it after onCreate sees the same object. A tickets event makes the controller show tickets again
 * for that record.
 */
package hu.belmevo;

import android.content.ContentUris;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.media.player.SingleItemMediaEventHandlerStrategy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiHolder;
import com.dordalix.sdk.poi.PoiInfoNativeFragment;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.rating.fragment.RatingFragment;
import com.dordalix.sdk.web.WebPageFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.TicketsEvent;
import hu.belmevo.tickets.TicketsTabController;

import javax.inject.Inject;

/**
 * One place of the city, opened by its content URI: an info tab (text, pictures, deal, rating), a
 * reviews tab where the user rates it and reads the others' comments and, when tickets are on sale
 * nearby, a tickets tab. Its audio plays as a single item.
 */
public class POIInfoActivity extends TabbedActivity implements PoiHolder {

    @Inject
    PoiDao daoPoi;
    @Inject
    TicketsTabController ticketsTabController;
    @Inject
    SingleItemMediaEventHandlerStrategy mediaEventHandler;

    private final TabAdapter tabAdapter = new TabAdapter();
    private PoiRecord poi;

    public POIInfoActivity() {
        super(DeliveryMode.NORMAL, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is the URI's last path segment. A place that is no longer stored gives null, and
        // the screen closes before any tab or title would read it.
        poi = daoPoi.loadPoi(ContentUris.parseId(getIntent().getData()));
        if (poi == null) {
            finish();
            return;
        }
        setupToolbar(true, true);
        getSupportActionBar().setTitle(poi.getTitle());
        addTab(R.string.info_tab, R.id.frame);
        addTab(R.string.reviews, R.id.rating_tab);
        // After a restart the fragment manager brings back the rating fragment it held, so adding
        // it again would stack a second one in the same container.
        if (savedInstanceState == null) {
            addFragment(R.id.rating_tab, RatingFragment.newInstance(poi.getPoiId()));
        }
        // Tab order follows the calls: info is position 0, reviews 1, and tickets 2 only when
        // present.
        if (ticketsTabController.isAvailable()) {
            addTab(R.string.tickets_tab, R.id.tickets_tab);
            ticketsTabController.showTickets(R.id.tickets_tab, poi);
        }
    }

    private void addTab(int stringResource, int viewResource) {
        tabAdapter.addTab(getString(stringResource), findViewById(viewResource));
    }

    @Override
    @NonNull
    protected PagerAdapter getPagerAdapter() {
        return tabAdapter;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.poi_info_activity);
    }

    @Override
    public Fragment createFragment() {
        PoiInfoNativeFragment fragment = new PoiInfoNativeFragment();
        fragment.setPoi(poi);
        return fragment;
    }

    @Override
    public WebPageFragment getWebPageFragment() {
        return null;
    }

    @Override
    protected MediaQueueListener getMediaQueueListener() {
        return mediaEventHandler;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TicketsEvent event) {
        ticketsTabController.showTickets(R.id.tickets_tab, poi);
    }

    @Override
    public PoiRecord getPoi() {
        return poi;
    }
}
