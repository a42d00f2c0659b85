/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the author of a tip. The app stores it as JSON and reads it back.
 */
package fi.jalbevia.foursquare.api.entities;

public class CompactUser {

  private MiniPhoto photo;

  public MiniPhoto getPhoto() {
    return photo;
  }
}
