/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the failure of an API call, of its transport or of reading its answer.
 */
package fi.jalbevia.foursquare.api;

public class FoursquareApiException extends Exception {

  public FoursquareApiException(String message) {
    super(message);
  }

  public FoursquareApiException(Throwable cause) {
    super(cause);
  }
}
