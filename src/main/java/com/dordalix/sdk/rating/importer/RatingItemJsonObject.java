/*
 * Serves as the target for Jackson binding of one rating response. The annotated setters copy the
 * summary fields into a ContentValues under column names, mapping ratable to ratableId. The
 * comments array is kept apart for the caller to save row by row.
 */
package com.dordalix.sdk.rating.importer;

import android.content.ContentValues;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.util.Marker;

/**
 * Json wrapper for user reviews.
 */

public class RatingItemJsonObject implements Marker {
    private final ContentValues values = new ContentValues();
    private RatingItem[] comments;
    private static final String RATABLE = "ratable";

    @JsonProperty("rating")
    public void setRating(double rating) {
        values.put("rating", rating);
    }

    @JsonProperty(RATABLE)
    public void setRatableId(long ratableId) {
        values.put("ratableId", ratableId);
    }

    @JsonProperty("numOfRatings")
    public void setNumOfRating(long numOfRatings) {
        values.put("numOfRatings", numOfRatings);
    }

    @JsonProperty("numOfComments")
    public void setNumOfComments(long numOfComments) {
        values.put("numOfComments", numOfComments);
    }

    @JsonProperty("comments")
    public void setComments(RatingItem[] comments) {
        this.comments = comments;
    }

    public RatingItem[] getItems() {
        return this.comments;
    }

    /**
     * Returns the live map, not a copy, so a later setTimeStamp still changes what the caller
     * holds.
     */
    public ContentValues getAvgRatingValues() {
        return values;
    }

    public void setTimeStamp(long timeStamp) {
        values.put("timeCommentsUpdated", timeStamp);
    }
}
