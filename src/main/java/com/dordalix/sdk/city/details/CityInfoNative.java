/*
 * Shows one city's detail screen: a header with map, places, overview and tickets buttons above a
 * list of the city's bundles and tours. newInstance packs the city fields into arguments, and
 * every later step reads them back. onCreateView takes the adapter from the injected provider
 * once, loads it and attaches it under the header. Main-thread event handlers reload the adapter
 * and rebind the header buttons when bundle, price, rating or store data changes. Scroll position
 * is captured in onPause, carried through instance state and reapplied in onResume. Header clicks
 * go to the injected navigator, and row clicks open the item's URI.
 */
package com.dordalix.sdk.city.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.listener.price.BundleEntry;
import com.dordalix.sdk.listener.price.Unset;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.store.SingletonHolder;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class CityInfoNative extends BaseFragment implements AdapterView.OnItemClickListener {

	private ListView listView;

	private View progressView;
	WeakReference<View> rootViewRef;

	@Inject
	CityInfoNavigator controller;

	/**
	 * Scroll state captured in onPause, saved with instance state and reapplied in onResume.
	 */
	private int firstVisiblePosition;
	private int topOffset;
	/**
	 * Survives view recreation, so a recreated view reuses the loaded adapter instead of loading
	 * it again.
	 */
	BundleByTagSimpleAdapter adapter;

	@Inject
	Provider<BundleByTagSimpleAdapter> adapterProvider;

	@Inject
	@Named("SHOULD_HIDE_TICKETS")
	Condition shouldHideTickets;

	/**
	 * The bundle URI is stored only when a bundle is given; whether it is present later decides if
	 * the map and places buttons are shown.
	 */
	public static CityInfoNative newInstance(City city, Bundle2 bundle) {
		CityInfoNative cityInfo = new CityInfoNative();
		Bundle args = new Bundle();
		args.putLong("cityId", city.getId());
		args.putString("city_name", city.getName());
		args.putBoolean("hasCityOverview", city.isHtml());
		args.putString("externalShopUrl", city.getExternalShopUrl());
		if (bundle != null) {
			args.putParcelable("bundle_uri", bundle.getUri());
		}
		cityInfo.setArguments(args);
		return cityInfo;
	}

	/**
	 * Reloads the adapter for the city and rebinds the header buttons on the current root view.
	 * When called from onCreateView, getView() is still null, so only the reload happens and
	 * createHeader binds the buttons instead.
	 */
	private void registerEvents() {
		if (adapter != null) {
			adapter.reload(getCityId());
		}
		bindButtons(getView());
	}

	private long getCityId() {
		return getArguments().getLong("cityId");
	}

	private final View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			FragmentActivity activity = getActivity();
			Bundle args = getArguments();
			Uri cityUri = ProviderContract.buildCityUri(args.getLong("cityId"));
			int id = v.getId();
			// Map and places receive the stored bundle URI; their buttons are hidden when no
			// bundle was given.
			if (id == R.id.button_map) {
				controller.openMap(activity, (Uri) args.getParcelable("bundle_uri"));

			} else if (id == R.id.button_overview) {
				controller.openOverview(activity, cityUri);
			} else if (id == R.id.button_places) {
				controller.openPlaces(activity, (Uri) args.getParcelable("bundle_uri"));

			} else if (id == R.id.button_tickets) {
				String externalShopUrl = args.getString("externalShopUrl");
				controller.openTickets(activity, externalShopUrl);
			}
		}
	};

	public CityInfoNative() {
		super(DeliveryMode.NORMAL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.citylist, null);
		rootViewRef = new WeakReference<View>(inflate);
		listView = (ListView) inflate.findViewById(R.id.city_content_list);
		progressView = inflate.findViewById(R.id.progressBar);

		// Done only on first creation, because the provider builds a new adapter on every call.
		if (adapter == null) {
			adapter = adapterProvider.get();
			registerEvents();
		}
		// The progress bar stays visible while the adapter holds no rows.
		progressView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);

		// The header is added before setAdapter so that the list includes it.
		addHeader(inflater);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		restoreState(savedInstanceState);
		return inflate;
	}

	private void addHeader(LayoutInflater inflater) {
		// Added as not selectable; it still occupies position 0 in the list's wrapped adapter.
		listView.addHeaderView(createHeader(inflater), null, false);
	}

	@SuppressLint("InflateParams")
	private View createHeader(LayoutInflater inflater) {
		View header = inflater.inflate(R.layout.city_info_header_default, null);
		bindButtons(header);
		return header;
	}

	private void bindButtons(View header) {

		if (header != null) {

			Bundle args = getArguments();
			View mapButton = header.findViewById(R.id.button_map);
			mapButton.setOnClickListener(clickListener);
			View placesButton = header.findViewById(R.id.button_places);
			placesButton.setOnClickListener(clickListener);
			boolean hasBundleUri = getArguments().containsKey("bundle_uri");
			mapButton.setVisibility(hasBundleUri ? View.VISIBLE : View.GONE);
			placesButton.setVisibility(hasBundleUri ? View.VISIBLE : View.GONE);
			boolean hasOverview = args.getBoolean("hasCityOverview");
			View overviewButton = header.findViewById(R.id.button_overview);
			overviewButton.setVisibility(hasOverview ? View.VISIBLE : View.GONE);
			overviewButton.setOnClickListener(clickListener);
			// Tickets show only when the hide condition is not satisfied and a shop URL is
			// present.
			boolean hasTickets = !shouldHideTickets.isSatisfied() && !TextUtils.isEmpty(args.getString("externalShopUrl"));
			View ticketButton = header.findViewById(R.id.button_tickets);
			ticketButton.setVisibility(hasTickets ? View.VISIBLE : View.GONE);
			ticketButton.setOnClickListener(clickListener);
			// the placeholder keeps its space when exactly one of overview and tickets is shown
			View placeholder = header.findViewById(R.id.placeHolder);
			// For example, overview shown and tickets hidden gives true and so INVISIBLE, while
			// both shown or both hidden gives GONE.
			placeholder.setVisibility(hasTickets ^ hasOverview ? View.INVISIBLE : View.GONE);

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		restoreState(savedInstanceState);
	}

	/**
	 * Named after the EventBus library's onEventMainThread convention, so these handlers run on
	 * the main thread, where the adapter and views may be touched.
	 */
	public void onEventMainThread(BundleResult result) {
		registerEvents();

	}

	public void onEventMainThread(Unset update) {
		registerEvents();

	}

	public void onEventMainThread(BundleEntry update) {
		// Only a ready price entry triggers a reload.
		if (update.isReady()) {
			registerEvents();
		}
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			firstVisiblePosition = savedInstanceState.getInt("FIRST_VISIBLE_POSITION");
			topOffset = savedInstanceState.getInt("TOP_OFFSET");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("FIRST_VISIBLE_POSITION", firstVisiblePosition);
		outState.putInt("TOP_OFFSET", topOffset);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Applies the position saved in onPause or restored from instance state; both default to
		// the top of the list.
		listView.setSelectionFromTop(firstVisiblePosition, topOffset);
	}

	@Override
	public void onPause() {
		if (listView != null) {
			firstVisiblePosition = listView.getFirstVisiblePosition();
			View v = listView.getChildAt(0);
			// The first child's top keeps a partial scroll; for example, a row half scrolled off
			// gives a negative offset.
			topOffset = (v == null) ? 0 : v.getTop();
		}
		super.onPause();
	}

	/**
	 * Refreshes the ratings shown in the list.
	 */
	public void onEventMainThread(RatingChangedEvent event) {
		adapter.onChanged();
	}

	public void onEventMainThread(SingletonHolder event) {
		registerEvents();
		if (progressView != null) {
			// The progress bar is updated only while a view exists.
			progressView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Views are dropped, but the adapter is kept for the next onCreateView.
		listView = null;
		progressView = null;
		super.onDestroyView();
	}

	private void openItem(ListItem item) {
		startActivity(new Intent(Intent.ACTION_VIEW, item.getImageUri()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Uses the list's own adapter so that the position, which counts the header, maps to the
		// right row.
		ListItem item = (ListItem) listView.getAdapter().getItem(position);
		openItem(item);
	}

	/**
	 * Injected into the fragment; each method receives the activity along with the target URI or
	 * link.
	 */
	public interface CityInfoNavigator {

		void openMap(Activity activity, Uri tours);

		void openTickets(Activity activity, String href);

		void openOverview(Activity activity, Uri cityUri);

		void openPlaces(Activity activity, Uri bundleUri);

	}

}
