/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the "meta" part of an API answer, its status code and, on an error, the
 * error's type and detail.
 */
package fi.jalbevia.foursquare.api;

public class ResultMeta {

  private final int code;
  private final String errorType;
  private final String errorDetail;

  public ResultMeta(int code, String errorType, String errorDetail) {
    this.code = code;
    this.errorType = errorType;
    this.errorDetail = errorDetail;
  }

  public int getCode() {
    return code;
  }

  public String getErrorType() {
    return errorType;
  }

  public String getErrorDetail() {
    return errorDetail;
  }
}
