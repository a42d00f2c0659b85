/*
 * Mutable holder for the credit-card payment details used by a booking request: holder name,
 * number, card type, expiry, additional digits, two billing address lines, city, state, zip,
 * country id, phone and a fiscal number, all kept as strings. Each field has a plain getter and
 * setter, and nothing here validates, trims or reformats a value.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

public class CcPayDetail implements Marker {
  /**
   * Every field starts null, and each value, card number and expiry included, is returned exactly
   * as it was passed in, so any formatting has to happen before the setter is called.
   */
  private String ccadditionalDigits;
  private String ccaddress1;
  private String ccaddress2;
  private String ccaddressCity;
  /**
   * The country is held as text, not as a numeric id.
   */
  private String ccaddressCountryId;
  private String ccaddressState;
  private String ccaddressZip;
  /**
   * Expiry is free-form text; no date type or pattern is applied to it.
   */
  private String ccexpire;
  private String ccname;
  private String ccnumber;
  private String ccphone;
  private String cctype;
  private String fiscalNumber;

  public String getCcadditionalDigits() {
    return ccadditionalDigits;
  }

  public void setCcadditionalDigits(String ccadditionalDigits) {
    this.ccadditionalDigits = ccadditionalDigits;
  }

  public String getCcaddress1() {
    return ccaddress1;
  }

  public void setCcaddress1(String ccaddress1) {
    this.ccaddress1 = ccaddress1;
  }

  public String getCcaddress2() {
    return ccaddress2;
  }

  public void setCcaddress2(String ccaddress2) {
    this.ccaddress2 = ccaddress2;
  }

  public String getCcaddressCity() {
    return ccaddressCity;
  }

  public void setCcaddressCity(String ccaddressCity) {
    this.ccaddressCity = ccaddressCity;
  }

  public String getCcaddressState() {
    return ccaddressState;
  }

  public void setCcaddressState(String ccaddressState) {
    this.ccaddressState = ccaddressState;
  }

  public String getCcaddressZip() {
    return ccaddressZip;
  }

  public void setCcaddressZip(String ccaddressZip) {
    this.ccaddressZip = ccaddressZip;
  }

  public String getCcphone() {
    return ccphone;
  }

  public void setCcphone(String ccphone) {
    this.ccphone = ccphone;
  }

  public String getCcname() {
    return ccname;
  }

  public void setCcname(String ccname) {
    this.ccname = ccname;
  }

  public String getCctype() {
    return cctype;
  }

  public void setCctype(String cctype) {
    this.cctype = cctype;
  }

  public String getCcnumber() {
    return ccnumber;
  }

  public void setCcnumber(String ccnumber) {
    this.ccnumber = ccnumber;
  }

  public String getCcaddressCountryId() {
    return ccaddressCountryId;
  }

  public void setCcaddressCountryId(String ccaddressCountryId) {
    this.ccaddressCountryId = ccaddressCountryId;
  }

  public String getCcexpire() {
    return ccexpire;
  }

  public void setCcexpire(String ccexpire) {
    this.ccexpire = ccexpire;
  }

  public String getFiscalNumber() {
    return fiscalNumber;
  }

  public void setFiscalNumber(String fiscalNumber) {
    this.fiscalNumber = fiscalNumber;
  }
}
