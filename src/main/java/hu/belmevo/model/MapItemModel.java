/*
 * Common view of a map list item: id, distance from the last location update, score, icon,
 * subtitle, rating and image.
 */
package hu.belmevo.model;

import com.dordalix.sdk.rating.pojo.RatingSummary;

public interface MapItemModel {

    Long getId();

    void updateLocation(double latitude, double longitude);

    int getDistance();

    float getScore();

    int getIconRes();

    String getSubtitle();

    void applyRating(RatingSummary rating);

    int getRatingCount();

    float getRating();

    String getImageUrl();

}
