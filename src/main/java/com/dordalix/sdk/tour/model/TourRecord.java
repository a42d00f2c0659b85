/*
 * Tour metadata read from one database cursor row, plus a TourIndex that is created lazily. The
 * constructor reads each column through CursorReader. Download status, ownership and price back
 * the purchase helpers, and the index comes from the injected factory the first time it is
 * requested. Equality and hashing use the tour id only.
 */
package com.dordalix.sdk.tour.model;

import android.database.Cursor;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.model.GeoPoint;

import java.math.BigDecimal;
import java.util.List;

public class TourRecord implements Identifiable {

	private final long id;
	private final String name;
	private final String shortDesc;
	private final String longDesc;
	private final String marker;
	private final String duration;
	private final String length;
	private final String videoId;
	private final GeoPoint startLocation;
	private final long cityId;
	private final int priceInCents;
	private final DownloadLevel status;
	private final boolean owned;
	private final boolean buyForOlUse;
	private final String bundleRef;
	private final List<String> media;
	private final List<String> languages;	
	private final boolean html;
	private final long pathRef;

	private final String lang;
	
	private final TourIndexFactory factory;
	/**
	 * Volatile so that an index set by one thread is visible to others; it stays null until
	 * getIndex first runs.
	 */
	private volatile TourIndex cachedUtils;

	/**
	 * Defaults passed to the reader: -1 for city and startPathRef, 0 for status and priceInCents,
	 * and false for html and buyForOlUse.
	 */
	public TourRecord(TourIndexFactory factory, Cursor cursor) {
		this.factory = factory;
		
		CursorReader reader = new CursorReader(cursor);

		id = reader.getLong("_id");
		name = reader.getStringOrNull("name");
		shortDesc = reader.getStringOrNull("shortDesc");
		longDesc = reader.getStringOrNull("longDesc");
		duration = reader.getStringOrNull("duration");
		length = reader.getStringOrNull("length");
		media = reader.getStringList("media");
		startLocation = reader.getLatLng("startLat", "startLon");
		cityId = reader.getLong("city", -1L);
		status = DownloadLevel.fromValue(reader.getInt("status", 0));
		owned = reader.getBoolean("ownership");
		priceInCents = reader.getInt("priceInCents", 0);
		marker = reader.getString("marker", "");
		videoId = reader.getStringOrNull("videoId");
		languages = reader.getStringList("languages");
		html = reader.getBoolean("html", false);
		pathRef = reader.getLong("startPathRef", -1L);
		lang = reader.getStringOrNull("lang");
		bundleRef = reader.getStringOrNull("bundleRef");
		buyForOlUse = reader.getBoolean("buyForOlUse", false);
	}

	public long getTourId() {
		return id;
	}

	public Uri getUri() {
		return ProviderContract.buildTourUri(id);
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	public String getDuration() {
		return duration;
	}

	public String getLength() {
		return length;
	}	


	/**
	 * The Identifiable id here is cityId, not the tour id; getTourId returns the tour id.
	 */
	@Override
	public long getId() {
		return cityId;
	}

	long getPathRef() {
		return pathRef;
	}

	public GeoPoint getStartLocation() {
		return startLocation;
	}

	public boolean isHtml() {
		return html;
	}

	public List<String> getMedia() {
		return media;
	}
	
	/**
	 * Null when the media list is empty.
	 */
	public String getFirstMedia() {
		return media.isEmpty() ? null : media.get(0);
	}

	/**
	 * Creates the index through the factory when none is cached and keeps it for later calls.
	 */
	public TourIndex getIndex() {
		if (cachedUtils == null) {
			cachedUtils = factory.createIndex(this);
		}
		return cachedUtils;
	}

	public boolean isComplete() {
		return status == DownloadLevel.COMPLETE;
	}
	
	/**
	 * Both purchase checks come from the download status level, not from the price or ownership.
	 */
	public boolean isPurchasable() {
		return status.isAtLeastGraph();
	}

	public boolean isFree() {
		return status.isAtLeastAttractions();
	}

	public boolean isOwned() {
		return owned;
	}
	
	public String getBundleRef() {
		return bundleRef;
	}

	public int getPriceInCents() {
		return priceInCents;
	}

	/**
	 * Moves the decimal point two places to the left: 1250 cents gives 12.50.
	 */
	public BigDecimal getPrice() {
		return new BigDecimal(priceInCents).movePointLeft(2);
	}
	
	public String getVideoId() {
		return videoId;
	}
	
	public List<String> getLanguages() {
		return languages;
	}

	
	/**
	 * Compares tour ids, not the city id that getId returns.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof TourRecord) && ((TourRecord)obj).id == id;
	}
	
	@Override	
	public int hashCode() {
		return Long.valueOf(id).hashCode();
	}
	
	public String getLang() {
		return lang;
	}
	
}
