/*
 * Mutable pair of a question id and its answer text. The id defaults to 0, and the answer stays
 * null until it is set.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

public class BookingQuestionAnswer implements Marker {
  private int questionId;
  private String answer;

  public int getQuestionId() {
    return questionId;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }
}
