/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a tip on a venue. The venue it belongs to is not in the API's answer; the
 * app attaches it.
 */
package fi.jalbevia.foursquare.api.entities;

public class CompleteTip {

  private String id;
  private Long createdAt;
  private String text;
  private String photourl;
  private CompactUser user;
  private CompactVenue venue;

  public String getId() {
    return id;
  }

  /** Seconds since the epoch. */
  public Long getCreatedAt() {
    return createdAt;
  }

  public String getText() {
    return text;
  }

  public String getPhotoURL() {
    return photourl;
  }

  public CompactUser getUser() {
    return user;
  }

  public CompactVenue getVenue() {
    return venue;
  }

  public void setVenue(CompactVenue venue) {
    this.venue = venue;
  }
}
