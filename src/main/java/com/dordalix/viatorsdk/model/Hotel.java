/*
 * Mutable bean for a pickup hotel: id, name, address, postcode and a display string.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * A pickup hotel of a product. The ids "local", "notBooked" and "notListed" stand for a choice
 * rather than a hotel; those entries show only their hotel string.
 */
public class Hotel implements Marker {
  private String id;
  private String name;
  private String address;
  private String postcode;
  /**
   * toString uses only this field; name, address and postcode play no part in it.
   */
  private String hotelString;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public String getHotelString() {
    return hotelString;
  }

  public void setHotelString(String hotelString) {
    this.hotelString = hotelString;
  }

  /**
   * The hotel list filters on this text.
   */
  @Override
  public String toString() {
    // Returns null while hotelString is unset, so code that calls methods on the result must
    // expect null.
    return hotelString;
  }
}
