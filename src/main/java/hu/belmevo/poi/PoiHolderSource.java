package hu.belmevo.poi;

import com.dordalix.sdk.poi.Poi;

public interface PoiHolderSource extends PoiRepository {
	/**
	 * Callers read and replace the holder predicate through this pair.
	 */
	com.google.common.base.Predicate<Poi> getPoiHolder();

	void setPoiHolder(com.google.common.base.Predicate<Poi> poiHolder);

}
