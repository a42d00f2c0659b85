/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one group of a venue's photos.
 */
package fi.jalbevia.foursquare.api.entities;

public class PhotoGroup {

  private Photo[] items;

  public Photo[] getItems() {
    return items;
  }
}
