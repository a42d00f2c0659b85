/*
 * Mutable bean for a tour grade: code, title, departure time, currency code, a formatted retail
 * price and a map of language services. It also has a helper that tests whether a text has visible
 * content.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

import java.util.Collections;
import java.util.Map;

/**
 * One bookable option of a product on a date, priced for the age band counts that were asked for.
 * languageServices maps a language option code to its label.
 */
public class TourGrade implements Marker {
  private String gradeCode;
  private String gradeTitle;
  private String gradeDepartureTime;
  private String currencyCode;
  private String retailPriceFormatted;
  /**
   * Starts as the immutable Collections.emptyMap(), so putting into it before setLanguageServices
   * throws UnsupportedOperationException.
   */
  private Map<String, String> languageServices = Collections.emptyMap();

  public String getGradeCode() {
    return gradeCode;
  }

  public void setGradeCode(String gradeCode) {
    this.gradeCode = gradeCode;
  }

  public String getGradeTitle() {
    return gradeTitle;
  }

  public void setGradeTitle(String gradeTitle) {
    this.gradeTitle = gradeTitle;
  }

  public String getGradeDepartureTime() {
    return gradeDepartureTime;
  }

  public void setGradeDepartureTime(String gradeDepartureTime) {
    this.gradeDepartureTime = gradeDepartureTime;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public String getRetailPriceFormatted() {
    return retailPriceFormatted;
  }

  public void setRetailPriceFormatted(String retailPriceFormatted) {
    this.retailPriceFormatted = retailPriceFormatted;
  }

  public Map<String, String> getLanguageServices() {
    return languageServices;
  }

  public void setLanguageServices(Map<String, String> languageServices) {
    this.languageServices = languageServices;
  }

  /**
   * Tells whether a text of this grade, such as its title, has something to show.
   */
  public boolean isValid(String text) {
    // Trims the text before testing it, so null, an empty string and whitespace only, such as
    // three spaces, all give false, while a single letter gives true. It reads only its argument,
    // never this grade's fields.
    return text != null && !text.trim().isEmpty();
  }
}
