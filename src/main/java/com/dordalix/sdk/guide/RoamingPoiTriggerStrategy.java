/*
 * Triggers nearby points of interest on location updates, but only while the media queue is empty.
 * Each update builds a query through NearbyPoiTrigger from the category filter, the minDurationMs
 * value (passed to setCityId) and an optional radius, then hands the built query to
 * triggerNearPois. The category and radius setters call filter.reset() after changing their state.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiQueryBuilder;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class RoamingPoiTriggerStrategy implements PoiTriggerStrategy {

  private final MediaQueue mediaController;
  private final NearbyPoiTrigger filter;
  private Long[] categoryIds;
  private boolean noFilter = true;
  private double radius;
  private long minDurationMs;

  /**
   * Package-private constructor that takes a ready NearbyPoiTrigger. The injected constructor
   * delegates here after building one around the same media queue.
   */
  RoamingPoiTriggerStrategy(MediaQueue mediaController, NearbyPoiTrigger filter) {
    this.filter = filter;
    this.mediaController = mediaController;
  }

  @Inject
  public RoamingPoiTriggerStrategy(MediaQueue mediaController, PoiDao poiDao,
                                   EventBus eventBus, AutoRadiusHandler autoRadiusHandler,
                                   InternetAvailable internet) {
    this(mediaController, new NearbyPoiTrigger(mediaController, poiDao, eventBus, autoRadiusHandler, internet));
  }

  public void setCategoryIds(Long[] ids) {
    categoryIds = ids;
    // A null or empty array means no category filter, and that flag is what setRoaming receives.
    noFilter = ids == null || ids.length == 0;
    filter.reset();
  }

  public void setMinDurationMs(long minDurationMs) {
    this.minDurationMs = minDurationMs;
  }

  public void setRadius(int radius) {
    // The radius is padded by 200 before conversion, so setRadius(300) stores
    // GeoUtils.toRadius(500).
    this.radius = GeoUtils.toRadius(radius + 200);
    filter.reset();
  }

  @Override
  public void onLocationChanged(GeoPoint geoPoint) {
    if (mediaController.isEmpty()) {
      PoiQueryBuilder query = filter.createLocationPoi(geoPoint)
          .setRoaming(noFilter)
          .setCityId(minDurationMs)
          .setIds(categoryIds);
      // radius stays 0.0 until setRadius is called, and only a positive converted value is applied
      // to the query.
      if (radius > 0) {
        query = query.setRadius(radius);
      }
      filter.triggerNearPois(false, geoPoint, query.build());
    }
  }
}
