/*
 * Mutable bean for a product. It holds text fields for the code, title, description, thumbnail and
 * web links, formatted price, terms and voucher requirements. It also holds a destination id, a
 * pickup flag, and four lists of category ids, age bands, booking questions and reviews.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

import java.util.Collections;
import java.util.List;

/**
 * A bookable tour or ticket. Search results carry the summary fields; the product call adds the age
 * bands, booking questions and reviews. The lists are empty, never null, until set.
 */
public class Product implements Marker {
  private String code;
  private String title;
  private String shortDescription;
  private String thumbnailURL;
  /**
   * Already formatted text; the class keeps no numeric price.
   */
  private String priceFormatted;
  private String webURL;
  /**
   * An int destination id that is 0 while unset; Attraction has a field with the same name and
   * type.
   */
  private int primaryDestinationId;
  /**
   * A primitive boolean, so a product whose flag was never set reads as having no hotel pickup.
   */
  private boolean hotelPickup;
  /**
   * Terms and voucher requirements are free text and stay null until set.
   */
  private String termsAndConditions;
  private String voucherRequirements;
  /**
   * All four lists start as the shared immutable Collections.emptyList(). Adding to one before its
   * setter is called throws UnsupportedOperationException.
   */
  private List<Integer> catIds = Collections.emptyList();
  private List<AgeBand> ageBands = Collections.emptyList();
  private List<BookingQuestion> bookingQuestions = Collections.emptyList();
  /**
   * Reviews are held in the order given to setReviews; this class does no sorting.
   */
  private List<Review> reviews = Collections.emptyList();

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getShortDescription() {
    return shortDescription;
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  public String getThumbnailURL() {
    return thumbnailURL;
  }

  public void setThumbnailURL(String thumbnailURL) {
    this.thumbnailURL = thumbnailURL;
  }

  public String getPriceFormatted() {
    return priceFormatted;
  }

  public void setPriceFormatted(String priceFormatted) {
    this.priceFormatted = priceFormatted;
  }

  public String getWebURL() {
    return webURL;
  }

  public void setWebURL(String webURL) {
    this.webURL = webURL;
  }

  public int getPrimaryDestinationId() {
    return primaryDestinationId;
  }

  public void setPrimaryDestinationId(int primaryDestinationId) {
    this.primaryDestinationId = primaryDestinationId;
  }

  public boolean isHotelPickup() {
    return hotelPickup;
  }

  public void setHotelPickup(boolean hotelPickup) {
    this.hotelPickup = hotelPickup;
  }

  public String getTermsAndConditions() {
    return termsAndConditions;
  }

  public void setTermsAndConditions(String termsAndConditions) {
    this.termsAndConditions = termsAndConditions;
  }

  public String getVoucherRequirements() {
    return voucherRequirements;
  }

  public void setVoucherRequirements(String voucherRequirements) {
    this.voucherRequirements = voucherRequirements;
  }

  public List<Integer> getCatIds() {
    return catIds;
  }

  /**
   * The list setters keep the passed list itself and accept null, so passing null removes the
   * empty-list default.
   */
  public void setCatIds(List<Integer> catIds) {
    this.catIds = catIds;
  }

  public List<AgeBand> getAgeBands() {
    return ageBands;
  }

  public void setAgeBands(List<AgeBand> ageBands) {
    this.ageBands = ageBands;
  }

  public List<BookingQuestion> getBookingQuestions() {
    return bookingQuestions;
  }

  public void setBookingQuestions(List<BookingQuestion> bookingQuestions) {
    this.bookingQuestions = bookingQuestions;
  }

  public List<Review> getReviews() {
    return reviews;
  }

  public void setReviews(List<Review> reviews) {
    this.reviews = reviews;
  }
}
