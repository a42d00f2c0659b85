/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue with all its details, as venues/ID gives it.
 */
package fi.jalbevia.foursquare.api.entities;

public class CompleteVenue extends CompactVenue {

  private String description;
  private String[] tags;
  private Attributes attributes;
  private String canonicalUrl;
  private Phrase[] phrases;
  private Tips tips;

  public String getDescription() {
    return description;
  }

  public String[] getTags() {
    return tags;
  }

  public Attributes getAttributes() {
    return attributes;
  }

  public String getCanonicalUrl() {
    return canonicalUrl;
  }

  public Phrase[] getPhrases() {
    return phrases;
  }

  public Tips getTips() {
    return tips;
  }
}
