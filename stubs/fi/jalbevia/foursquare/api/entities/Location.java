/*
 * Stand-in for the Foursquare API client library the app ships renamed as fi.jalbevia.foursquare
 * (not on Maven Central): a venue's position and address.
 */
package fi.jalbevia.foursquare.api.entities;

public class Location {

  private String address;
  private String city;
  private String postalCode;
  private String country;
  private Double lat;
  private Double lng;

  public String getAddress() {
    return address;
  }

  public String getCity() {
    return city;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getCountry() {
    return country;
  }

  public Double getLat() {
    return lat;
  }

  public Double getLng() {
    return lng;
  }
}
