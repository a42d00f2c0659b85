/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): what an HTTP request gave, its body (null when the request failed before
 * an answer came), status code and status or failure message.
 */
package fi.jalbevia.foursquare.api.io;

public class Response {

  private final String responseContent;
  private final int responseCode;
  private final String message;

  public Response(String responseContent, int responseCode, String message) {
    this.responseContent = responseContent;
    this.responseCode = responseCode;
    this.message = message;
  }

  public String getResponseContent() {
    return responseContent;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getMessage() {
    return message;
  }
}
