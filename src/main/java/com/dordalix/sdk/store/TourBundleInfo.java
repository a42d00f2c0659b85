/*
 * Mutable holder of a bundle product's id, price and tour count. The package-private constructor
 * sets all three, and setters let any field change later.
 */
package com.dordalix.sdk.store;

/**
 * The bundle product a tour is sold in, with that product's price in cents and tour count.
 */
class TourBundleInfo {

    private String productId;
    private int price;
    private int tourCount;

    /**
     * No checks are made: a null productId or a negative price or count is stored as given.
     */
    TourBundleInfo(String productId, int price, int tourCount) {
        this.productId = productId;
        this.price = price;
        this.tourCount = tourCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTourCount() {
        return tourCount;
    }

    public void setTourCount(int tourCount) {
        this.tourCount = tourCount;
    }
}
