/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a category of a venue; one of a venue's categories is its primary one.
 */
package fi.jalbevia.foursquare.api.entities;

public class Category {

  private String name;
  private boolean primary;

  public String getName() {
    return name;
  }

  public boolean getPrimary() {
    return primary;
  }
}
