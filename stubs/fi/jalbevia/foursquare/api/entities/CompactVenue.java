/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue as lists give it.
 */
package fi.jalbevia.foursquare.api.entities;

import fi.jalbevia.foursquare.api.entities.venue.Hours;
import fi.jalbevia.foursquare.api.entities.venue.Price;

public class CompactVenue {

  private String id;
  private String name;
  private String url;
  private Location location;
  private Contact contact;
  private Category[] categories;
  private Price price;
  private Double rating;
  private Integer ratingSignals;
  private Photos photos;
  private Hours hours;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  public Location getLocation() {
    return location;
  }

  public Contact getContact() {
    return contact;
  }

  public Category[] getCategories() {
    return categories;
  }

  public Price getPrice() {
    return price;
  }

  /** On the API's scale of 0 to 10; null when the venue has none. */
  public Double getRating() {
    return rating;
  }

  public Integer getRatingSignals() {
    return ratingSignals;
  }

  public Photos getPhotos() {
    return photos;
  }

  public Hours getHours() {
    return hours;
  }
}
