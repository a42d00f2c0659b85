/*
 * Mutable bean holding the booker's email, first name and surname; each String stays null until
 * its setter is called.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * The person who books; the confirmation goes to the email.
 */
public class Booker implements Marker {
  /**
   * No format check is made; any String is stored.
   */
  private String email;
  private String firstname;
  private String surname;

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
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
