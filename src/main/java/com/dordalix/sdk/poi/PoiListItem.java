/*
 * Wraps a PoiRecord as a list row. On construction it copies the coordinates, chooses the row icon
 * and caches the first image URL. updateLocation and setRating store the distance and normalised
 * rating, and bind later writes them into the row. Items compare by that distance, so rows can be
 * sorted nearest first once every item has its location updated.
 */
package com.dordalix.sdk.poi;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.city.details.ListItem;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.rating.RatingMath;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.util.StringUtil;

public class PoiListItem extends ListItem {
	private final PoiRecord poi;
	private final double lat;
	private final double lon;
	private final String firstImage;

	/**
	 * Top-ranked POIs (rank 1 to 10) get the top icon first. Otherwise a blank icon string gives
	 * the bpcard icon, and only then does the category's white icon remain. For example, rank 3
	 * with a blank icon shows top_white. The category must be known, because getWhiteIconRes is
	 * called on it without a check.
	 */
	private int iconRes;

	/**
	 * Stays 0 until updateLocation is called, so unlocated items sort as if they were nearest.
	 */
	private int distance;
	private float rating = 0.0f;

	public PoiListItem(PoiRecord poi) {
		this.poi = poi;
		GeoPoint location = poi.getLocation();
		this.lat = location.getLatitude();
		this.lon = location.getLongitude();
		this.iconRes = poi.getCategory().getWhiteIconRes();
		if (isTopRanked()) {
			this.iconRes = R.drawable.top_white;
		} else if (StringUtil.isBlank(poi.getIcon())) {
			this.iconRes = R.drawable.bpcard_white;
		}
		this.firstImage = loadFirstImage();
	}

	/**
	 * Any exception, such as an empty or null image list, gives null here. PoiRecord.getFirstImage
	 * returns "" for an empty list instead.
	 */
	private String loadFirstImage() {
		try {
			return poi.getImages().get(0);
		} catch (Exception e) {
			return null;
		}
	}

	public void setRating(float rating) {
		// Normalises the rating with the POI id, the same way the detail fragment does.
		this.rating = RatingMath.normalizeRating(poi.getPoiId(), rating);
	}

	public void updateLocation(double curLat, double curLon) {
		this.distance = GeoUtils.distance(curLat, curLon, lat, lon);
	}

	@Override
	public void bind(View view, ImageProvider ip, DistanceFormat df) {
		super.bind(view, ip, df);
		view.findViewById(R.id.root);
		bindIcon(view);
		TextView distanceView = (TextView) view.findViewById(R.id.poi_listitem_distance);
		distanceView.setText(df.format(distance));
		RatingBar rb = (RatingBar) view.findViewById(R.id.tour_rating_bar);
		// A rating of 0 or less, which is the default before setRating, hides the bar rather than
		// showing empty stars.
		if (rating > 0) {
			rb.setRating(rating);
			rb.setVisibility(View.VISIBLE);
		} else {
			rb.setVisibility(View.GONE);
		}
	}

	private void bindIcon(View view) {
		ImageView iconView = (ImageView) view.findViewById(R.id.poi_listitem_icon);
		iconView.setImageResource(iconRes);
	}

	/**
	 * Returns the difference in distance, so a negative value means this item is nearer. For
	 * example, 120 - 450 = -330. Any other ListItem type compares as equal.
	 */
	public int compareDistance(ListItem o) {
		if (o instanceof PoiListItem) {
			PoiListItem other = (PoiListItem) o;
			return this.distance - other.distance;
		}
		return 0;
	}

	@Override
	public String getName() {
		return poi.getTitle();
	}

	@Override
	public Long getId() {
		return poi.getPoiId();
	}

	public int getDistance() {
		return distance;
	}

	@Override
	public String getImageUrl() {
		return firstImage;
	}

	@Override
	public Uri getImageUri() {
		return poi.getUri();
	}

	public Poi.PoiCategory getCategory() {
		return poi.getCategory();
	}

	public float getRating() {
		return rating;
	}

	@Override
	public boolean equals(Object o) {
		return sameIdAs(o, PoiListItem.class);
	}

	public int getRank() {
		return poi.getRank();
	}

	public PoiRecord getWrappedPoi() {
		return poi;
	}

	public boolean isTopRanked() {
		return poi.isTopRanked();
	}

	@Override
	public int compareTo(ListItem o) {
		return compareDistance(o);
	}
}
