/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): the HTTP method of a request.
 */
package fi.jalbevia.foursquare.api.io;

public enum Method {
  GET, POST
}
