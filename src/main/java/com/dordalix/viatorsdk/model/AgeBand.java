/*
 * Mutable bean for one age band: an id, singular and plural labels, an age range, two boxed adult
 * flags and a traveller count.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * One age band of a product, with the number of travellers chosen in it. The same object goes
 * into the tour grade request, where the server reads bandId and count.
 */
public class AgeBand implements Marker {
  private int bandId;
  private String description;
  private String pluralDescription;
  private int ageFrom;
  private int ageTo;
  /**
   * Boxed Boolean, so this flag and treatAsAdult can be null when never set, unlike the int
   * fields, which default to 0.
   */
  private Boolean adult;
  private Boolean treatAsAdult;
  /**
   * A plain int defaulting to 0, so a band no one filled in carries count 0. It changes only
   * through setCount, and no range is checked, so a negative number is stored as given.
   */
  private int count;

  public int getBandId() {
    return bandId;
  }

  public void setBandId(int bandId) {
    this.bandId = bandId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPluralDescription() {
    return pluralDescription;
  }

  public void setPluralDescription(String pluralDescription) {
    this.pluralDescription = pluralDescription;
  }

  public int getAgeFrom() {
    return ageFrom;
  }

  public void setAgeFrom(int ageFrom) {
    this.ageFrom = ageFrom;
  }

  public int getAgeTo() {
    return ageTo;
  }

  public void setAgeTo(int ageTo) {
    this.ageTo = ageTo;
  }

  public Boolean getAdult() {
    return adult;
  }

  public void setAdult(Boolean adult) {
    this.adult = adult;
  }

  public Boolean getTreatAsAdult() {
    return treatAsAdult;
  }

  public void setTreatAsAdult(Boolean treatAsAdult) {
    this.treatAsAdult = treatAsAdult;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
