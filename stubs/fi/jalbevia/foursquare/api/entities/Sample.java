/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the sample sentence of a phrase, with the places of its highlighted
 * words.
 */
package fi.jalbevia.foursquare.api.entities;

public class Sample {

  private String text;
  private Entity[] entities;

  public String getText() {
    return text;
  }

  public Entity[] getEntities() {
    return entities;
  }
}
