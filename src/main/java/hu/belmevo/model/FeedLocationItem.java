/*
 * Feed item carrying a latitude and a title as plain mutable properties; latitude is 0.0 and title
 * is null until set.
 */
package hu.belmevo.model;

import hu.belmevo.feed.model.FeedItem;

public class FeedLocationItem extends FeedItem {

    private double latitude;
    private String title;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
