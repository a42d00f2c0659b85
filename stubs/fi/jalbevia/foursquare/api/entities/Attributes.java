/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's attributes (payments, menus, ...), in groups.
 */
package fi.jalbevia.foursquare.api.entities;

public class Attributes {

  private AttributeGroup[] groups;

  public AttributeGroup[] getGroups() {
    return groups;
  }
}
