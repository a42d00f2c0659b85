/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): one part of a multipart/form-data upload.
 */
package fi.jalbevia.foursquare.api.io;

public class MultipartParameter {

  private final String name;
  private final String contentType;
  private final byte[] content;

  public MultipartParameter(String name, String contentType, byte[] content) {
    this.name = name;
    this.contentType = contentType;
    this.content = content;
  }

  public String getName() {
    return name;
  }

  public String getContentType() {
    return contentType;
  }

  public byte[] getContent() {
    return content;
  }
}
