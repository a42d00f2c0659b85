/*
 * Tour item that wraps a POI record and stands in for it: every Poi and Resettable call goes
 * straight to the record. This covers availability, download state, deal, category, images, title,
 * uri and unlock state. The item's own id is kept only as the owner node id, while getId reports
 * the record's id, so id comparisons against POIs match the wrapped record.
 */
package com.dordalix.sdk.tour.model;

import android.net.Uri;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.Resettable;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;

import java.util.List;

public class PoiTourItem extends TourItem implements Resettable, Poi {

	private final PoiRecord poi;


	/**
	 * Returns the wrapped record itself through getPoi.
	 */
	@Override
	public Poi getPoiItem() {
		return getPoi();
	}


	PoiTourItem(long id, boolean locked, int sortIndex,
			PoiRecord poi) {
		super(id, locked, sortIndex);
		this.poi = poi;
		
	}

	@Override
	public PoiRecord getPoi() {
		return poi;
	}
	
	@Override
	public boolean isAvailable() {
		return poi.isAvailable();
	}
	
	/**
	 * Resets the shared record, so every other holder of the same record sees the reset.
	 */
	@Override
	public void reset() {
		poi.reset();
	}

	@Override
	public Resource getResourceItem() {
		return poi.getResourceItem();
	}

	@Override
	public boolean isDownloaded() {
		return poi.isDownloaded();
	}

	@Override
	public Deal getIgpItem() {
		return poi.getIgpItem();
	}


	@Override
	public PoiCategory getCategory() {
		return poi.getCategory();
	}


	@Override
	public GeoPoint getLocation() {
		return poi.getLocation();
	}


	@Override
	public List<String> getImages() {
		return poi.getImages();
	}


	@Override
	public String getFirstImage() {
		return poi.getFirstImage();
	}


	@Override
	public String getTitle() {
		return poi.getTitle();
	}


	@Override
	public Uri getUri() {
		return poi.getUri();
	}


	@Override
	public boolean isUnlocked() {
		return poi.isUnlocked();
	}


	/**
	 * Returns the POI's id, not the item id passed to the constructor, which remains available
	 * through getOwnerNodeId.
	 */
	@Override
	public long getId() {
		return poi.getId();
	}

}
