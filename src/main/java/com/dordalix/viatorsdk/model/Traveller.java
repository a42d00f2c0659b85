/*
 * Mutable bean for one traveller: an age band id, a lead traveller flag, and first and last names.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * One person of a booking item, in an age band. A band id of 0 means no band, which is priced as
 * an adult.
 */
public class Traveller implements Marker {
  /**
   * An int defaulting to 0, so a traveller never given a band has band id 0.
   */
  private int bandId;
  /**
   * A primitive boolean, so it stays false unless setLeadTraveller(true) is called.
   */
  private boolean leadTraveller;
  private String firstname;
  private String surname;

  public int getBandId() {
    return bandId;
  }

  public void setBandId(int bandId) {
    this.bandId = bandId;
  }

  public boolean isLeadTraveller() {
    return leadTraveller;
  }

  public void setLeadTraveller(boolean leadTraveller) {
    this.leadTraveller = leadTraveller;
  }

  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  public String getSurname() {
    return surname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }
}
