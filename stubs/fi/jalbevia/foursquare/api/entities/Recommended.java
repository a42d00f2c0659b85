/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the response of venues/explore, its groups of recommendations.
 */
package fi.jalbevia.foursquare.api.entities;

public class Recommended {

  private RecommendationGroup[] groups;

  public RecommendationGroup[] getGroups() {
    return groups;
  }
}
