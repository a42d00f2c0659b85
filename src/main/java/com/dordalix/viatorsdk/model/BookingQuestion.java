/*
 * Mutable bean for one booking question: its id, title, subtitle, message and a required flag.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * A question the product asks at booking; a required one must get a non-blank answer.
 */
public class BookingQuestion implements Marker {
  /**
   * BookingQuestionAnswer carries an int questionId of the same type, which lets an answer be
   * matched to this question.
   */
  private int questionId;
  private String title;
  private String subTitle;
  private String message;
  /**
   * A primitive boolean, so a question never set counts as not required.
   */
  private boolean required;

  public int getQuestionId() {
    return questionId;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public boolean isRequired() {
    return required;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }
}
