/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one group of a venue's tips.
 */
package fi.jalbevia.foursquare.api.entities;

public class TipGroup {

  private CompleteTip[] items;

  public CompleteTip[] getItems() {
    return items;
  }
}
