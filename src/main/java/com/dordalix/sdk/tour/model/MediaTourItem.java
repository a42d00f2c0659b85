/*
 * Tour item that plays a resource tied to a POI record and carries an auto-play flag; it always
 * reports itself available, and its download state follows the resource.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;

public class MediaTourItem extends TourItem {
	
	protected Resource resource;
	private final PoiRecord poi;
	private final boolean autoPlay;

	@Override
	public Poi getPoiItem() {
		return getPoi();
	}

	MediaTourItem(long id, boolean locked, int sortIndex, Resource resource, PoiRecord poi, boolean autoPlay) {
		super(id, locked, sortIndex);
		this.resource = resource;
		this.poi = poi;
		this.autoPlay = autoPlay;
	}

	@Override
	public Resource getResourceItem() {
		return resource;
	}
	
	@Override
	public PoiRecord getPoi() {
		return poi;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}
	
	public boolean isAutoPlay() {
		return autoPlay;
	}

	/**
	 * The resource must be non-null, since hasFile is called on it directly.
	 */
	@Override
	public boolean isDownloaded() {
		return resource.hasFile();
	}
}
