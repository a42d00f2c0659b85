package com.dordalix.sdk.poi;

import com.dordalix.sdk.db.filter.AndCondition;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.model.GeoPoint;

import org.springframework.util.ObjectUtils;

/**
 * Builds a SQL Condition that selects unvisited Attraction POIs within a radius of a fixed centre.
 * Optional setters restrict the result to roaming POIs, and to either explicit ids or one city.
 * Each setter returns the builder so calls can be chained before build().
 */
public class PoiQueryBuilder {

  /**
   * An empty id array and cityId -1 both mean "no restriction". Radius defaults to 0.025, in
   * whatever units withinRadius uses, unless setRadius is called.
   */
  private Long[] ids = {};
  private final double lat;
  private final double lon;
  private boolean roaming;
  private long cityId = -1;
  private double radius;

  public PoiQueryBuilder(GeoPoint gp) {
    this(gp.getLatitude(), gp.getLongitude());
  }

  public PoiQueryBuilder(double lat, double lon) {
    this.lat = lat;
    this.lon = lon;
    this.radius = 0.025;
  }

  public PoiQueryBuilder setIds(Long... ids) {
    this.ids = ids;
    return this;
  }

  public PoiQueryBuilder setRoaming(boolean roaming) {
    this.roaming = roaming;
    return this;
  }

  public PoiQueryBuilder setCityId(long cityId) {
    this.cityId = cityId;
    return this;
  }

  public PoiQueryBuilder setRadius(double radius) {
    this.radius = radius;
    return this;
  }

  public Condition build() {
    AndCondition ac = SqlConditions.withinRadius("lat", "lon", lat, lon, radius);
    if (roaming) {
      ac.add(SqlConditions.nonZero("roaming"));
    }
    // These two conditions are added whatever the settings, so the builder never returns other
    // categories or POIs already visited.
    ac.add(SqlConditions.equalTo("category", Poi.PoiCategory.Attraction), SqlConditions.isZero("visited"));
    // Explicit ids take precedence over the city restriction
    if (ObjectUtils.isEmpty(ids)) {
      if (cityId != -1) {
        ac.add(SqlConditions.equalTo("city", Long.valueOf(cityId)));
      }
    } else {
      // The city is ignored when ids are given. For example, setIds(3L, 7L).setCityId(5) gives _id
      // in (3, 7) with no city clause. setIds() with no arguments leaves the array empty, so the
      // city filter applies again.
      ac.add(SqlConditions.inNumbers("_id", ids));
    }
    return ac;
  }
}
