/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a photo; its URL for one size is prefix + size + suffix.
 */
package fi.jalbevia.foursquare.api.entities;

public class Photo {

  private String prefix;
  private String suffix;

  /** size: "original", or WIDTHxHEIGHT such as "100x100". */
  public String getUrl(String size) {
    return prefix + size + suffix;
  }
}
