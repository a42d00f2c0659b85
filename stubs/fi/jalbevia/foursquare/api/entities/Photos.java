/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's photos, in groups.
 */
package fi.jalbevia.foursquare.api.entities;

public class Photos {

  private PhotoGroup[] groups;

  public PhotoGroup[] getGroups() {
    return groups;
  }
}
