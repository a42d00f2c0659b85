/*
 * Mutable bean for one item to book: product and tour grade codes, travel date, travellers, pickup
 * hotel and point, answers to booking questions, a language option and free-text requirements.
 * Setters store values as given, with no checks.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

import java.util.Collections;
import java.util.List;

/**
 * One product booked on one date in one tour grade. The travel date is a yyyy-MM-dd string; the
 * hotel id and pickup point stay null for a product without pickup.
 */
public class BookingItem implements Marker {
  private String productCode;
  private String tourGradeCode;
  private String travelDate;
  /**
   * Starts as Collections.emptyList(), which is immutable. Calling add on the list from
   * getTravellers before setTravellers throws UnsupportedOperationException, so build a list and
   * pass it to the setter.
   */
  private List<Traveller> travellers = Collections.emptyList();
  private String hotelId;
  private String pickupPoint;
  /**
   * Has the same immutable empty default as travellers. The setter stores the caller's list
   * itself, so later changes to that list show up here.
   */
  private List<BookingQuestionAnswer> bookingQuestionAnswers = Collections.emptyList();
  private String languageOptionCode;
  private String specialRequirements;

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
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

  public List<Traveller> getTravellers() {
    return travellers;
  }

  /**
   * Null is accepted and replaces the empty default; after that, getTravellers returns null.
   */
  public void setTravellers(List<Traveller> travellers) {
    this.travellers = travellers;
  }

  public String getHotelId() {
    return hotelId;
  }

  public void setHotelId(String hotelId) {
    this.hotelId = hotelId;
  }

  public String getPickupPoint() {
    return pickupPoint;
  }

  public void setPickupPoint(String pickupPoint) {
    this.pickupPoint = pickupPoint;
  }

  public List<BookingQuestionAnswer> getBookingQuestionAnswers() {
    return bookingQuestionAnswers;
  }

  public void setBookingQuestionAnswers(List<BookingQuestionAnswer> bookingQuestionAnswers) {
    this.bookingQuestionAnswers = bookingQuestionAnswers;
  }

  public String getLanguageOptionCode() {
    return languageOptionCode;
  }

  public void setLanguageOptionCode(String languageOptionCode) {
    this.languageOptionCode = languageOptionCode;
  }

  public String getSpecialRequirements() {
    return specialRequirements;
  }

  public void setSpecialRequirements(String specialRequirements) {
    this.specialRequirements = specialRequirements;
  }
}
