/*
 * Builds and filters the list of city bundles and single tours shown on the city screen, and feeds
 * it to an Android list view. reload clears all state, then loadBundles reads each bundle of the
 * city with its tag names. Bundles with several tours become bundle rows and the others become
 * tour rows, after which the rows are sorted in descending order and filtered by tag. onChanged,
 * the RatingListener callback, then attaches rating summaries to the tour rows by tour id. getView
 * binds the filtered items into recycled rows.
 */
package com.dordalix.sdk.city.details;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleLink;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.RatingListener;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ResultIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class BundleByTagSimpleAdapter extends BaseAdapter implements RatingListener {

	private final BundleDao bundleDao;
	private final TagDao tagDao;
	private final RatingDao ratingRepository;
	private final Context context;

	private final List<ListItem> items;
	/**
	 * Holds only the single-tour rows, keyed by tour id; multi-tour bundle rows never enter it, so
	 * only tour rows receive ratings.
	 */
	private final LongSparseArray<TourListItem> itemsById;
	/**
	 * Every tag name met during the last load, plus the recommended label when any bundle is
	 * recommended.
	 */
	private final Set<String> allTags;
	private final TourStore tourRepository;
	private String filterTag;
	/**
	 * Null until the first load, and the very same list object as items when no filter tag is set.
	 */
	private List<ListItem> visibleItems;
	/**
	 * Unboxed in loadBundles; when true, rows get no price formatter.
	 */
	private final Boolean onlineForFree;
	private final ImageProvider imageLoader;
	private final DistanceFormat distanceFormat;
	private String recommendedLabel;
	private final String recommendedTitle;
	private PriceFormat textFormatter;

	@Inject
	public BundleByTagSimpleAdapter(BundleDao bundleDao, TourStore tourRepository, TagDao tagDao,
			RatingDao ratingRepository, Activity context, PriceFormat textFormatter,
			@Named("ONLINE_FOR_FREE") Boolean onlineForFree, ImageProvider imageLoader, DistanceFormat distanceFormat) {
		this.bundleDao = bundleDao;
		this.tourRepository = tourRepository;
		this.tagDao = tagDao;
		this.ratingRepository = ratingRepository;
		this.context = context;
		this.textFormatter = textFormatter;
		this.onlineForFree = onlineForFree;
		this.imageLoader = imageLoader;
		this.distanceFormat = distanceFormat;
		items = new ArrayList<ListItem>();
		itemsById = new LongSparseArray<TourListItem>();
		allTags = new HashSet<String>();

		// Read once from resources; applyFilter compares the filter tag against it to match
		// recommended rows.
		this.recommendedTitle = context.getResources().getString(R.string.store_recommended);
	}

	private void loadBundles(long cityId) {
		ResultIterable<Bundle2> result = bundleDao.getBundlesByCity(cityId);
		Map<Long, String> tagsMap = tagDao.getTagNamesById();
		while (result.hasNext()) {
			Bundle2 bundle = result.next();
			// Tag links are fetched per bundle, so the array below is sized from this result and
			// filled in link order.
			ResultIterable<BundleLink> tags = bundleDao.findTagsByBundleIds(new Long[]{bundle.getRowId()});
			String[] tagsAsString = new String[tags.size()];
			int counter = 0;
			while (tags.hasNext()) {
				String tagName = tagsMap.get(tags.next().getFromId());
				tagsAsString[counter] = tagName;
				allTags.add(tagName);
				counter++;
			}

			if (bundle.isRecommended()) {
				allTags.add(getRecommendedLabel());
			}
			PricedItem item;
			// More than one tour makes a bundle row; otherwise the bundle is shown as a tour row
			// built from its first tour id.
			if (bundle.getTourCount() > 1) {
				item = new BundleListItem(bundle);
			} else {
				item = createTourItem(bundle);
			}
			if (!onlineForFree) {
				item.setPriceFormat(textFormatter);
			}
			item.setTags(tagsAsString);
			items.add(item);
		}
		// Sorting and then reversing gives descending compareTo order; for example, two equally
		// ranked bundles with 5 and 3 tours end up with the 5-tour bundle first.
		Collections.sort(items);
		Collections.reverse(items);
		// The filter must run after sorting, because the unfiltered case shares the sorted list
		// itself.
		applyFilter();

	}

	@NonNull
	private TourListItem createTourItem(Bundle2 bundle) {
		// Only the first tour id returned for the bundle is used.
		TourRecord tour = tourRepository.findTour(bundleDao.findTourIdsByBundleIds(new String[]{bundle.getBundleId()})[0]);
		TourListItem entry = new TourListItem(bundle.getRowId(), tour);
		entry.setSelected(bundle.isRecommended());
		// Keyed by tour id; onChanged later looks entries up by these keys to attach ratings.
		itemsById.put(entry.getTourId(), entry);
		return entry;
	}

	/**
	 * Resolved lazily from the same string resource as recommendedTitle, so the tag added to
	 * allTags matches what applyFilter compares against.
	 */
	private String getRecommendedLabel() {
		if (recommendedLabel == null) {
			recommendedLabel = context.getString(R.string.store_recommended);
		}
		return recommendedLabel;
	}

	public void reload(long cityId) {
		// Clearing first makes a reload replace the rows rather than append to them; when no
		// filter is set, visibleItems is this list and empties with it.
		items.clear();
		itemsById.clear();
		allTags.clear();
		loadBundles(cityId);
		// The new tour rows start without ratings, so they are fetched again right after loading.
		onChanged();
	}

	@Override
	public void onChanged() {
		try {
			Long[] keys = getItemIds();
			// One batch lookup for all tour ids; a tour with no rating gets whatever the returned
			// array yields for its key.
			LongSparseArray<RatingSummary> ratingsByTourId = ratingRepository.getRatingsByRatableId(keys);

			for (Long tourId : keys) {
				RatingSummary rating = ratingsByTourId.get(tourId);
				TourListItem entry = itemsById.get(tourId);
				entry.setRatingSummary(rating);
			}
			// The list only redraws when the whole rating pass succeeds.
			notifyDataSetChanged();
		} catch (Throwable t) {
			// rating lookup errors are ignored
		}

	}

	private Long[] getItemIds() {
		// LongSparseArray keeps its keys sorted, so the ids come out in ascending order.
		Long[] keys = new Long[itemsById.size()];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = itemsById.keyAt(i);
		}
		return keys;
	}

	@Override
	public int getCount() {
		// Reports zero before the first load has created visibleItems.
		return visibleItems == null ? 0 : visibleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((ListItem) getItem(position)).getId();
	}

	@Override
	public View getView(int position, View daView, ViewGroup parent) {
		// Reuses a recycled row when one is given; each item's bind must set every view it uses,
		// since the row may have shown another kind of item before.
		if (daView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			daView = inflater.inflate(R.layout.bundletourlist_item, parent, false);
		}
		ListItem bundleTourItem = (ListItem) getItem(position);
		bundleTourItem.bind(daView, imageLoader, distanceFormat);
		return daView;
	}

	private void applyFilter() {
		// A null or empty filter shows every row.
		if (filterTag != null && filterTag.length() != 0) {
			int length = items.size();
			visibleItems = new ArrayList<ListItem>();
			for (int i = 0; i < length; i++) {
				PricedItem entry = (PricedItem) items.get(i);
				boolean isRecommended = entry.isSelected();
				// A recommended row matches when the filter equals the recommended title; any
				// other row must carry the filter among its own tags. For example, with filter "X"
				// a row tagged {"X","Y"} is shown and one tagged {"Y"} is not.
				if (isRecommended && recommendedTitle.equals(filterTag)) {
					visibleItems.add(entry);
				} else {
					String[] tags = entry.getTags();
					for (String tag : tags) {
						if (tag.equals(filterTag)) {
							visibleItems.add(entry);
						}
					}
				}
			}
		} else {
			visibleItems = items;
		}
		notifyDataSetChanged();
	}
}
