/*
 * Storage contract for cities that also extends DatabaseInitializer. It covers lookup by id or
 * nearest position, bulk insert and delete, neighbour ids, and per-city settings such as map id,
 * campaign blacklist and POI display level.
 */
package com.dordalix.sdk.city;

import android.content.ContentValues;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.util.ResultIterable;

import java.util.Collection;
import java.util.List;

public interface CityDao extends DatabaseInitializer {
    /**
     * Latitude comes before longitude, as in the lat/lon column order in City.
     */
    City findNearest(double lat, double lon, double locationRange);

    City findById(long cityId);

    void deleteAll();

    void setMapId(long cityId, String mapId);

    void setCampaignBlacklist(long cityId, Collection<Long> campaignBlacklist);

    void insert(ContentValues cityValues);

    void setPoiLevel(PoiDisplayLevel level, long cityId);

    void deleteByIds(Collection<Long> oldIds);

    PoiDisplayLevel getPoiLevel(long cityId);

    List<Long> getNeighbourIds(long cityId);

    ResultIterable<String> getMapId(long cityId);
}
