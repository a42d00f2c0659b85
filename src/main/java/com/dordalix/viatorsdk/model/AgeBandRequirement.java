/*
 * Mutable holder for one age band's passenger count limits: an integer band id with a minimum and
 * a maximum count, each read and written through its own getter and setter and printed by
 * toString.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

public class AgeBandRequirement implements Marker {
  /**
   * Values are kept exactly as set, with no check that the minimum stays at or below the maximum;
   * unset fields read as 0, the int default.
   */
  private int bandId;
  private int minimumCountRequired;
  private int maximumCountRequired;

  public int getBandId() {
    return bandId;
  }

  public void setBandId(int bandId) {
    this.bandId = bandId;
  }

  public int getMinimumCountRequired() {
    return minimumCountRequired;
  }

  public void setMinimumCountRequired(int minimumCountRequired) {
    this.minimumCountRequired = minimumCountRequired;
  }

  public int getMaximumCountRequired() {
    return maximumCountRequired;
  }

  public void setMaximumCountRequired(int maximumCountRequired) {
    this.maximumCountRequired = maximumCountRequired;
  }

  @Override
  public String toString() {
    return "AgeBandRequirement{" +
        "bandId=" + bandId +
        ", minimumCountRequired=" + minimumCountRequired +
        ", maximumCountRequired=" + maximumCountRequired +
        '}';
  }
}
