/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one API answer, its meta and the parsed response (null when the meta is
 * not 200).
 */
package fi.jalbevia.foursquare.api;

public class Result<T> {

  private final ResultMeta meta;
  private final T result;

  public Result(ResultMeta meta, T result) {
    this.meta = meta;
    this.result = result;
  }

  public ResultMeta getMeta() {
    return meta;
  }

  public T getResult() {
    return result;
  }
}
