/*
 * Mutable bean summing up one booked or priced item: product code and title, tour grade code,
 * travel date, an int of confirmation hours, and a price already formatted as text.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * The priced or booked state of one booking item. Zero confirmation hours means free sale, that
 * is confirmed at once; otherwise the booking is confirmed within that many hours.
 */
public class BookingItemSummary implements Marker {
  private String productCode;
  private String productTitle;
  private String tourGradeCode;
  private String travelDate;
  /**
   * A plain int, so a value never set reads as 0, which the class comment treats as confirmed at
   * once.
   */
  private int hoursConfirmed;
  /**
   * Display text only; the class keeps no numeric amount to compute with.
   */
  private String priceFormatted;

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  public String getProductTitle() {
    return productTitle;
  }

  public void setProductTitle(String productTitle) {
    this.productTitle = productTitle;
  }

  public String getTourGradeCode() {
    return tourGradeCode;
  }

  public void setTourGradeCode(String tourGradeCode) {
    this.tourGradeCode = tourGradeCode;
  }

  public String getTravelDate() {
    return travelDate;
  }

  public void setTravelDate(String travelDate) {
    this.travelDate = travelDate;
  }

  public int getHoursConfirmed() {
    return hoursConfirmed;
  }

  public void setHoursConfirmed(int hoursConfirmed) {
    this.hoursConfirmed = hoursConfirmed;
  }

  public String getPriceFormatted() {
    return priceFormatted;
  }

  public void setPriceFormatted(String priceFormatted) {
    this.priceFormatted = priceFormatted;
  }
}
