/*
 * Media tour item gated by city map selection. It is available only while the map id equal to its
 * inherited resource's file name is unselected, and reset selects that same id. It passes no POI
 * and no autoplay to its parent.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.media.Resettable;
import com.dordalix.sdk.resource.Resource;

public class CityGatedCommand extends MediaTourItem implements Resettable {

	private final CitySelection cityManager;

	public CityGatedCommand(long nodeId, boolean tail, int commandIndex, Resource voice, CitySelection cityManager) {
		super(nodeId, tail, commandIndex, voice, null, false);
		this.cityManager = cityManager;
	}

	@Override
	public boolean isAvailable() {
		return !cityManager.isMapIdSelected(resource.getFileName());
	}

	@Override
	public void reset() {
		cityManager.selectMapId(resource.getFileName());
	}

}
