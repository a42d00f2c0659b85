/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a user's photo; its URL for one size is prefix + size + suffix. It is
 * stored with the user as JSON and read back, so it keeps its prefix and suffix as properties.
 */
package fi.jalbevia.foursquare.api.entities;

public class MiniPhoto {

  private String prefix;
  private String suffix;

  public String getPrefix() {
    return prefix;
  }

  public String getSuffix() {
    return suffix;
  }

  /** size: "original", or WIDTHxHEIGHT such as "100x100". */
  public String getUrl(String size) {
    return prefix + size + suffix;
  }
}
