/*
 * Mutable bean for one review: an int rating, the review text, the owner's name, and a published
 * date kept as a String.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * A traveller's review of a product; the text is HTML.
 */
public class Review implements Marker {
  /**
   * No range is checked; any int is stored, and an unset rating is 0.
   */
  private int rating;
  private String review;
  private String ownerName;
  private String publishedDate;

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public String getReview() {
    return review;
  }

  public void setReview(String review) {
    this.review = review;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public String getPublishedDate() {
    return publishedDate;
  }

  public void setPublishedDate(String publishedDate) {
    this.publishedDate = publishedDate;
  }
}
