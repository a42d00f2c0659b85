/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one recommended venue of an explore response, with the tips that come
 * with it.
 */
package fi.jalbevia.foursquare.api.entities;

public class Recommendation {

  private CompactVenue venue;
  private CompleteTip[] tips;

  public CompactVenue getVenue() {
    return venue;
  }

  public CompleteTip[] getTips() {
    return tips;
  }
}
