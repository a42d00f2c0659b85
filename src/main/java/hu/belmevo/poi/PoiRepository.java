/*
 * Exposes the place data: a version, an update time, places grouped by category, and rating
 * summaries keyed by long id.
 */
package hu.belmevo.poi;

import android.support.v4.util.LongSparseArray;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.rating.pojo.RatingSummary;

import java.util.Map;
import java.util.Set;

public interface PoiRepository {
    long getVersion();

    long getUpdateTime();

    Map<PoiCategory, Set<Poi>> getPoisByCategory();

    LongSparseArray<RatingSummary> getRatings();
}
