package hu.belmevo.poi;

import com.dordalix.sdk.poi.Poi;

public interface PoiHolderSource extends PoiRepository {
	/**
	 * Holder type named by short letters is used as given; callers read and replace it through
	 * this pair.
	 */
	com.google.a.a.h<Poi> getPoiHolder();

	void setPoiHolder(com.google.a.a.h<Poi> poiHolder);

}
