/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's tips, in groups.
 */
package fi.jalbevia.foursquare.api.entities;

public class Tips {

  private TipGroup[] groups;

  public TipGroup[] getGroups() {
    return groups;
  }
}
