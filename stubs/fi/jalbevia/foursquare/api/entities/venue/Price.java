/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's price tier (1, cheapest, to 4).
 */
package fi.jalbevia.foursquare.api.entities.venue;

public class Price {

  private Integer tier;

  public Integer getTier() {
    return tier;
  }
}
