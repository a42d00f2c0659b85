/*
 * Mutable request body for a booking: currency code, booker, card payment details, the list of
 * booked items and an optional promo code, plus demo and newsletter flags. Fields are filled
 * through setters and read back through getters; the two flags use is-prefixed getters that return
 * a boxed Boolean.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

import java.util.Collections;
import java.util.List;

public class BookingRequest implements Marker {
  /**
   * Both flags default to false but are boxed, so a caller can still set null, and isDemo or
   * isNewsletterSignUp would then return null.
   */
  private Boolean demo = false;
  private String currencyCode;
  private Booker booker;
  private CcPayDetail ccPayDetail;
  /**
   * Starts as the shared immutable empty list, so adding to getItems() before setItems throws
   * UnsupportedOperationException; setItems stores the caller's list reference directly.
   */
  private List<BookingItem> items = Collections.emptyList();
  private Boolean newsletterSignUp = false;
  private String promoCode;

  public Boolean isDemo() {
    return demo;
  }

  public void setDemo(Boolean demo) {
    this.demo = demo;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public Booker getBooker() {
    return booker;
  }

  public void setBooker(Booker booker) {
    this.booker = booker;
  }

  public CcPayDetail getCcPayDetail() {
    return ccPayDetail;
  }

  public void setCcPayDetail(CcPayDetail ccPayDetail) {
    this.ccPayDetail = ccPayDetail;
  }

  public List<BookingItem> getItems() {
    return items;
  }

  public void setItems(List<BookingItem> items) {
    this.items = items;
  }

  public Boolean isNewsletterSignUp() {
    return newsletterSignUp;
  }

  public void setNewsletterSignUp(Boolean newsletterSignUp) {
    this.newsletterSignUp = newsletterSignUp;
  }

  public String getPromoCode() {
    return promoCode;
  }

  public void setPromoCode(String promoCode) {
    this.promoCode = promoCode;
  }
}
