/*
 * Base for items attached to a tour node, holding the owning node id, the lock flag and the sort
 * index, while subclasses override the POI, resource, availability and download hooks. getPoiItem
 * goes through getPoi, so overriding getPoi changes both.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;

/**
 * Base tour item. Defaults: no POI, no resource, not available, counted as downloaded, and
 * Deal.EMPTY.
 */
public abstract class TourItem implements MediaItem {
	
	private final long id;
	private final boolean locked;
	private final int sortIndex;

	@Override
	public Poi getPoiItem() {
		return getPoi();
	}

	TourItem(long id, boolean locked, int sortIndex) {
		this.id = id;
		this.locked = locked;
		this.sortIndex = sortIndex;
	}

	@Override
	public Deal getIgpItem() {
		return Deal.EMPTY;
	}
	
	/**
	 * Returns the id given at construction, which TourIndex.isRootOf compares with node ids.
	 */
	public long getOwnerNodeId() {
		return id;
	}
	
	public PoiRecord getPoi() {
		return null;
	}
	
	public boolean isPlaceholder() {
		return false;
	}

	public boolean isLocked() {
		return locked;
	}
	
	public int getSortIndex() {
		return sortIndex;
	}

	@Override
	public Resource getResourceItem() {
		return null;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public boolean isDownloaded() {
		return true;
	}
}
