/*
 * Shows one venue in a tabbed screen, loading it by an id taken from the launch intent's data URI.
 * The info tab is always added. The tickets tab is added and filled, and the tab strip made
 * visible, only when the tickets controller reports it is available. The venue fragment is built
 * from the loaded venue's id, and each TicketsEvent refills the tickets tab.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.poi.PoiHolder;
import com.dordalix.sdk.web.WebPageFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.foursquare.fragment.VenueFragment;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.VenuePoi;
import hu.belmevo.tickets.TicketsEvent;
import hu.belmevo.tickets.TicketsTabController;

import javax.inject.Inject;

public class VenueActivity extends TabbedActivity implements PoiHolder {
	@Inject TicketsTabController ticketsTabController;
	@Inject DaoFoursquarePoi daoFoursquarePoi;
	private final TabAdapter tabAdapter = new TabAdapter();
	private VenuePoi poi;
	private boolean hasTickets;

	public VenueActivity() {
		super(DeliveryMode.NORMAL, false);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		controller.setSuppressEvents(false);
		setupToolbar(true, true);
		getSupportActionBar().setTitle(R.string.poi_string);
		addTab(R.string.info_tab, R.id.frame);

		// The intent must carry a data URI, since getData() may return null. The id is its last
		// path segment; for example, a URI ending in /venue/abc gives the id abc.
		String id = getIntent().getData().getLastPathSegment();
		poi = daoFoursquarePoi.getVenueById(id);

		// hasTickets stays false until this line runs. isTabbed depends on it, as does the
		// visibility of the tab strip.
		hasTickets = ticketsTabController.isAvailable();
		if (hasTickets) {
			addTab(R.string.tickets_tab, R.id.tickets_tab);
			ticketsTabController.showTickets(R.id.tickets_tab, poi);
		}
		findViewById(R.id.sliding_tabs).setVisibility(hasTickets ? View.VISIBLE : View.GONE);
	}

	@Override
	@NonNull
	protected PagerAdapter getPagerAdapter() {
		return tabAdapter;
	}


	protected void addTab(final int stringResource, final int viewResource) {
		tabAdapter.addTab(getString(stringResource), findViewById(viewResource));
	}

	/**
	 * Tabbed only when the superclass allows it and a tickets tab was added. A venue with just the
	 * info tab is not tabbed.
	 */
	@Override
	protected boolean isTabbed() {
		return super.isTabbed() && hasTickets;
	}

	@Override
	public WebPageFragment getWebPageFragment() {
		return null;
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.venue_activity);
	}

	@Override
	public Fragment createFragment() {
		// Uses the poi loaded in onCreate, so it must be called only after that lookup has run.
		return VenueFragment.newInstance(poi.getVenueId());
	}

	/**
	 * Refills the tickets tab in the same container it was first shown in. The onEventMainThread
	 * name makes the EventBus deliver the event on the main thread.
	 */
	@SuppressWarnings("unused")
	public void onEventMainThread(TicketsEvent event) {
		ticketsTabController.showTickets(R.id.tickets_tab, poi);
	}

	@Override
	public VenuePoi getPoi() {
		return poi;
	}
}
