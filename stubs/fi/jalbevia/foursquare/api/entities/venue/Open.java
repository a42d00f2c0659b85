/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one opening-time range of a timeframe, for example "11:00 AM-10:00 PM";
 * it reads as that text.
 */
package fi.jalbevia.foursquare.api.entities.venue;

public class Open {

  private String renderedTime;

  public String getRenderedTime() {
    return renderedTime;
  }

  @Override
  public String toString() {
    return renderedTime;
  }
}
