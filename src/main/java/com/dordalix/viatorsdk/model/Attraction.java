/*
 * Mutable bean for an attraction: its seo id, title, primary destination, product count and
 * coordinates. Jackson skips getLocation because of @JsonIgnore, so only the six stored fields
 * take part in JSON. The location is derived from latitude and longitude, not stored.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.util.Marker;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A sight of a destination that products are sold for; its seo id selects those products.
 */
public class Attraction implements Marker {
  /**
   * A long, unlike the int ids used elsewhere in this package.
   */
  private long seoId;
  private String title;
  private int primaryDestinationId;
  private int productCount;
  private double attractionLatitude;
  private double attractionLongitude;

  public long getSeoId() {
    return seoId;
  }

  public void setSeoId(long seoId) {
    this.seoId = seoId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getPrimaryDestinationId() {
    return primaryDestinationId;
  }

  public void setPrimaryDestinationId(int primaryDestinationId) {
    this.primaryDestinationId = primaryDestinationId;
  }

  public int getProductCount() {
    return productCount;
  }

  public void setProductCount(int productCount) {
    this.productCount = productCount;
  }

  public double getAttractionLatitude() {
    return attractionLatitude;
  }

  public void setAttractionLatitude(double attractionLatitude) {
    this.attractionLatitude = attractionLatitude;
  }

  public double getAttractionLongitude() {
    return attractionLongitude;
  }

  public void setAttractionLongitude(double attractionLongitude) {
    this.attractionLongitude = attractionLongitude;
  }

  /**
   * Built from the coordinates on each call; not a JSON property.
   */
  @JsonIgnore
  public GeoPoint getLocation() {
    // Unset coordinates default to 0.0, so such an attraction yields a point at (0.0, 0.0). The
    // result is a separate object, so changing it leaves these fields as they were.
    return new GeoPoint(attractionLatitude, attractionLongitude);
  }
}
