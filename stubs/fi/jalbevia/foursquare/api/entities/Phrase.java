/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a phrase people often use about a venue, with a sample sentence. The app
 * stores it as JSON and reads it back.
 */
package fi.jalbevia.foursquare.api.entities;

public class Phrase {

  private Sample sample;

  public Sample getSample() {
    return sample;
  }
}
