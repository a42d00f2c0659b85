/*
 * Shows one bundle: a list header with the name, description, image pager, language flags and tour
 * count, above a list of the bundle's tours. Data comes through two chained cursor loaders. Loader
 * 21 reads the tour ids linked to the bundle; its result becomes the selection string in tourIds,
 * and loader 23 then reads those tours, which are wrapped as list items and handed to the adapter.
 * The adapter starts empty in onCreate, so a progress footer shows until loader 23 delivers.
 * Scroll position is captured in onPause, kept in the saved state and reapplied in onResume.
 */
package com.dordalix.sdk.bundle;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.event.SharedInstance;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.db.schema.TourColumns;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.util.CursorIterator;
import com.dordalix.sdk.view.FlagsContainer;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BundleInfoNative extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
		AdapterView.OnItemClickListener {
	/**
	 * Saved-state keys for the scroll position, written in onSaveInstanceState and read by
	 * restoreScrollState.
	 */
	private static final String FIRST_VISIBLE_POSITION = "FIRST_VISIBLE_POSITION";

	private static final String TOP_OFFSET = "TOP_OFFSET";

	@Inject
	MediaQueue mediaQueue;

	@Inject
	SelectedBundle selectedBundle;

	@Inject
	BundleToursAdapterFactory adapterFactory;

	@Inject
	ResourceFactory resourceFactory;

	@Inject
	TourIndexFactory tourGraphFactory;

	private TextView titleView;

	private TextView descriptionView;

	private TextView buyInBundleView;

	private ListView listView;

	private BundleTourListAdapter adapter;

	private View progressView;

	private FlagsContainer flagsContainer;

	/**
	 * Set from SelectedBundle when the view is created; while it is null no header is bound and no
	 * loader starts.
	 */
	private Bundle2 bundleInfo;

	private ImagePagerFragment pagerFragment;

	/**
	 * Selection built from loader 21's result; it must be set before loader 23 is restarted,
	 * because onCreateLoader for 23 reads it.
	 */
	private String tourIds;

	/**
	 * Adapter position of the first visible row and the pixel top of that row, so a row half
	 * scrolled off (position 3, top at -40) comes back at the same place.
	 */
	private int firstVisiblePosition;

	private int topOffset;

	public BundleInfoNative() {
		super(DeliveryMode.NORMAL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bundledesc, container, false);
		// Inflated without a parent and added as a non-selectable header, so it scrolls with the
		// tours and takes list position 0.
		View header = inflater.inflate(R.layout.bundledesc_header, null, false);
		header.setPadding(0, 0, 0, 0);
		descriptionView = (TextView) header.findViewById(R.id.tour_desc);
		titleView = (TextView) header.findViewById(R.id.title);
		pagerFragment = (ImagePagerFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
		flagsContainer = (FlagsContainer) header.findViewById(R.id.tour_flags_layout);
		buyInBundleView = (TextView) header.findViewById(R.id.buy_this_in_bundle);
		listView = (ListView) view.findViewById(android.R.id.list);
		progressView = inflater.inflate(R.layout.intederminate_inv_progress_bar, null);
		listView.setHeaderDividersEnabled(false);
		listView.addHeaderView(header, null, false);
		listView.setFooterDividersEnabled(false);
		listView.setOnItemClickListener(this);
		// The adapter was built in onCreate, so it is non-null here; while it holds no tours the
		// progress footer is shown until loader 23 finishes.
		listView.setAdapter(adapter);
		if (adapter.isEmpty()) {
			listView.addFooterView(progressView, null, false);
		}

		bundleInfo = selectedBundle.getSelectedBundle();
		if (bundleInfo != null) {
			registerEvents();
		}
		restoreScrollState(savedInstanceState);
		return view;
	}

	/**
	 * Binds the header, restarts the loader chain and shows the count; bundleInfo must be
	 * non-null.
	 */
	private void registerEvents() {
		bindHeader();
		restartTourLoader();
		showTourCount();
	}

	/**
	 * Rebinds and reloads only when the selected bundle equals the current one and a view exists;
	 * the getView check keeps it off views that onDestroyView has cleared.
	 */
	public void onEventMainThread(SharedInstance evt) {
		Bundle2 newInfo = selectedBundle.getSelectedBundle();
		if (newInfo.equals(bundleInfo)) {
			bundleInfo = newInfo;
			if (getView() != null) {
				registerEvents();
			}
		}
	}

	public void onEventMainThread(RatingChangedEvent evt) {
		adapter.onChanged();
	}

	private void bindHeader() {
		titleView.setText(bundleInfo.getName());
		descriptionView.setText(bundleInfo.getLongDescription());
		showImagePager(bundleInfo.getImages());
		flagsContainer.setAvailableLangs(bundleInfo.getLanguages());
	}

	/**
	 * A missing pager is created, added and given the image list; a detached one, left so by
	 * onDestroyView, is only reattached. Images are therefore loaded only for a new pager.
	 */
	private void showImagePager(List<String> resources) {
		pagerFragment = (ImagePagerFragment) fragmentHelper.findFragmentById(R.id.fragment_container);

		if (pagerFragment == null) {
			pagerFragment = new ImagePagerFragment();
			fragmentHelper.addFragmentToContainer(R.id.fragment_container, pagerFragment);
			pagerFragment.loadResources(resourceFactory, resources);
		} else if (pagerFragment.isDetached()) {
			fragmentHelper.attachFragment(pagerFragment);
		}

	}

	private void restartTourLoader() {
		// restartLoader drops any earlier cursor and queries again with the current row id.
		getLoaderManager().restartLoader(21, null, this);
	}

	private void showTourCount() {
		int count = bundleInfo.getTourCount();
		buyInBundleView.setText(getString(R.string.n_tours, count));
	}

	/**
	 * The id argument is the row's adapter item id, used as the tour id; the media queue is
	 * cleared before the tour opens through a view intent.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long tourId) {
		mediaQueue.clear();
		startActivity(new Intent(Intent.ACTION_VIEW, ProviderContract.buildTourUri(tourId)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = adapterFactory.createAdapter(0, Collections.<TourRecord> emptyList());
		restoreScrollState(savedInstanceState);
	}

	private void restoreScrollState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			firstVisiblePosition = savedInstanceState.getInt(FIRST_VISIBLE_POSITION);
			topOffset = savedInstanceState.getInt(TOP_OFFSET);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt(FIRST_VISIBLE_POSITION, firstVisiblePosition);
		outState.putInt(TOP_OFFSET, topOffset);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		listView.setSelectionFromTop(firstVisiblePosition, topOffset);
	}

	@Override
	public void onPause() {
		// With no child rows laid out, the offset falls back to 0.
		if (listView != null) {
			firstVisiblePosition = listView.getFirstVisiblePosition();
			View top = listView.getChildAt(0);
			topOffset = top != null ? top.getTop() : 0;
		}
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Detached rather than removed so showImagePager can reattach it; view references are
		// dropped because they belong to the destroyed view.
		fragmentHelper.detachFragment(pagerFragment);
		titleView = null;
		descriptionView = null;
		buyInBundleView = null;
		flagsContainer = null;
		pagerFragment = null;
		progressView = null;
		super.onDestroyView();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		switch (id) {
		case 21:
			// Selects only the tourId column for rows whose bundleId equals the current row id,
			// e.g. "bundleId = 7".
			return new CursorLoader(getActivity(), ProviderContract.bundleTourUri, new String[] { "tourId" },
					"bundleId = " + bundleInfo.getRowId(), null, null);
		case 23:
			return new CursorLoader(getActivity(), ProviderContract.tourUri, TourColumns.PROJECTION, tourIds, null, null);
		default:
			return null;

		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		handleLoadResult(loader, data);
	}

	/**
	 * If loader 21 returns no rows, loader 23 never starts and the progress footer stays. Loader
	 * 23 removes the footer, turns each row into a TourRecord and replaces the adapter's rows.
	 */
	public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
		case 21:
			int count = data.getCount();
			if (count > 0) {
				tourIds = readIdColumn(data, "_ID");
				restartLoader(23);
			}
			break;
		case 23:
			listView.removeFooterView(progressView);
			CursorIterator iterator = new CursorIterator<TourRecord>(data, TourRecord.class) {
				@Override
				protected TourRecord readRow(Cursor cursor) {
					return toTourRecord(cursor);
				}

				protected TourRecord toTourRecord(Cursor cursor) {
					return new TourRecord(tourGraphFactory, cursor);
				}
			};
			List<TourRecord> tours = iterator.toList();
			adapter.setTours(adapterFactory.buildCityDetails(bundleInfo.getRowId(), tours));
			break;
		default:
			break;
		}

	}

	private void restartLoader(int id) {
		getLoaderManager().restartLoader(id, null, this);
	}

	/**
	 * Turns the ids into an IN selection over the named column via InClauseBuilder.
	 */
	private String readIdColumn(Cursor c, String columnName) {
		return InClauseBuilder.inClause(columnName, readIds(c));
	}

	/**
	 * Reads the first column of every row into an array sized by the row count; moving to -1 first
	 * makes the loop start at row 0 wherever the cursor was left.
	 */
	private Long[] readIds(Cursor c) {
		Long[] ids = new Long[c.getCount()];
		int pos = 0;
		c.moveToPosition(-1);
		while (c.moveToNext()) {
			ids[pos] = c.getLong(0);
			pos++;
		}
		return ids;
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Loader 21's data is only used to build tourIds, so its reset needs nothing; loader 23's
		// reset detaches the list's adapter.
		switch (loader.getId()) {
		case 21:
			break;
		case 23:
			listView.setAdapter(null);
			break;
		}
	}
}
