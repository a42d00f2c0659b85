/*
 * Represents a bundle of several tours as a priced list row, reading its name, image, price,
 * recommendation and ownership from the wrapped bundle. compareTo refines the ordering inherited
 * from PricedItem. bind first applies the common row binding, then switches the shared row layout
 * to its bundle views.
 */
package com.dordalix.sdk.city.details;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android.layout.FlowLayout;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.text.DistanceFormat;

import java.math.BigDecimal;

public class BundleListItem extends PricedItem {
	protected final Bundle2 bundle;

	public BundleListItem(Bundle2 bundle) {
		this.bundle = bundle;

	}

	@Override
	public int compareTo(ListItem another) {
		// Ties on the inherited ordering are broken by tour count, so 3 tours against 5 gives -2;
		// against a row that is not a bundle, a bundle always compares greater.
		int result = super.compareTo(another);
		if (result == 0) {
			if (another instanceof BundleListItem) {
				Bundle2 that = ((BundleListItem) another).bundle;
				result = bundle.getTourCount() - that.getTourCount();
			} else {
				result = 1;
			}
		}
		return result;
	}

	@Override
	public Long getId() {
		return bundle.getRowId();
	}

	@Override
	public String getName() {
		return bundle.getName();
	}

	@Override
	public String getImageUrl() {
		return bundle.getFirstImage();
	}

	@Override
	public void bind(View daView, ImageProvider imageLoader, DistanceFormat distanceFormat) {

		// The row layout is shared with tour rows, so each bundle-only view is shown and each
		// tour-only view is hidden explicitly.
		super.bind(daView, imageLoader, distanceFormat);
		TextView tvTourCount = (TextView) daView.findViewById(R.id.bundle_tag_num_tour);
		tvTourCount.setVisibility(View.VISIBLE);
		daView.findViewById(R.id.tour_listitem_info).setVisibility(View.GONE);
		daView.findViewById(R.id.linearLayout1).setVisibility(View.GONE);
		daView.findViewById(R.id.bundle_tag_container).setVisibility(View.VISIBLE);
		daView.findViewById(R.id.tour_badge).setVisibility(View.GONE);
		tvTourCount.setText(String.valueOf(bundle.getTourCount()));
		FlowLayout flowLayout = (FlowLayout) daView.findViewById(R.id.ribbon);
		addTags(flowLayout);
		bindPriceTags(daView);
	}

	private void bindPriceTags(View daView) {
		View priceTag = daView.findViewById(R.id.price_tag);
		ImageView check = (ImageView) daView.findViewById(R.id.owned_indicator);
		// owned or free bundles show the owned indicator instead of a price
		boolean ownedAndFree = bundle.isOwned() || bundle.getPriceInCents() == 0;
		priceTag.setVisibility(ownedAndFree ? View.GONE : View.VISIBLE);
		check.setVisibility(ownedAndFree ? View.VISIBLE : View.GONE);
		// A complete bundle shows the installed icon and any other shows the purchased one; for
		// example, an owned but incomplete bundle gets the purchased icon.
		if (ownedAndFree) {
			check.setImageResource(bundle.isComplete() ? R.drawable.installed
					: R.drawable.purchased);
		}
	}

	@Override
	public Uri getImageUri() {
		return bundle.getUri();
	}

	/**
	 * The adapter's filter uses this flag to match rows against the recommended title.
	 */
	@Override
	protected Boolean isSelected() {
		return bundle.isRecommended();
	}

	@Override
	protected BigDecimal getPrice() {
		return bundle.getPrice();
	}

	/**
	 * Equality is delegated to the inherited sameIdAs check, passed this class.
	 */
	@Override
	public boolean equals(Object another) {
		return sameIdAs(another, BundleListItem.class);
	}

}
