/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's opening hours. The app stores them as JSON and reads them back.
 */
package fi.jalbevia.foursquare.api.entities.venue;

public class Hours {

  private Timeframe[] timeframes;

  public Timeframe[] getTimeframes() {
    return timeframes;
  }
}
