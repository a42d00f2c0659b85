/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the opening times of some days of the week, for example "Mon-Fri".
 */
package fi.jalbevia.foursquare.api.entities.venue;

public class Timeframe {

  private String days;
  private Open[] open;

  public String getDays() {
    return days;
  }

  public Open[] getOpen() {
    return open;
  }
}
