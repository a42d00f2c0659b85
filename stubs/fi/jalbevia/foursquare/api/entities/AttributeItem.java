/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one attribute of a venue.
 */
package fi.jalbevia.foursquare.api.entities;

public class AttributeItem {

  private String displayValue;

  public String getDisplayValue() {
    return displayValue;
  }
}
