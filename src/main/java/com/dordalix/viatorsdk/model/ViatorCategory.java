/*
 * Mutable bean for a category: an int id, a name and a product count.
 */
package com.dordalix.viatorsdk.model;

import com.dordalix.sdk.util.Marker;

/**
 * A product category of a destination; products list the ids of their categories in catIds.
 */
public class ViatorCategory implements Marker {
  /**
   * Has the same int type as the entries of Product.catIds, so a product's ids can be matched
   * against categories.
   */
  private int id;
  private String categoryName;
  private int productCount;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public int getProductCount() {
    return productCount;
  }

  public void setProductCount(int productCount) {
    this.productCount = productCount;
  }
}
