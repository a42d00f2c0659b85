/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's contact details. The app stores it as JSON and reads it back.
 */
package fi.jalbevia.foursquare.api.entities;

public class Contact {

  private String phone;
  private String formattedPhone;
  private String email;

  public String getPhone() {
    return phone;
  }

  public String getFormattedPhone() {
    return formattedPhone;
  }

  public String getEmail() {
    return email;
  }
}
