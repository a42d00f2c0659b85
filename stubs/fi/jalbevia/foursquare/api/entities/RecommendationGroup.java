/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one group of recommended venues in an explore response.
 */
package fi.jalbevia.foursquare.api.entities;

public class RecommendationGroup {

  private Recommendation[] items;

  public Recommendation[] getItems() {
    return items;
  }
}
