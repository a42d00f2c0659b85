/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a highlighted span of a phrase's sample: its start and end offsets in the
 * text.
 */
package fi.jalbevia.foursquare.api.entities;

public class Entity {

  private Integer[] indices;

  public Integer[] getIndices() {
    return indices;
  }
}
