/*
 * Compound view that shows an average rating as a number, a star bar and a rating-count label,
 * inflated from acu_rating_view. The compact flag hides the number and lays the container out
 * horizontally. By default the layout is vertical with the number shown. setRatingAndCount fills
 * all three parts and hides the whole view when there are no ratings.
 */
package com.dordalix.sdk.rating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class AcuRatingView extends LinearLayout {

    private TextView ratingText;
    private TextView reviewCountText;
    private RatingBar ratingBar;
    private boolean compact = false;
    private LinearLayout container;

    public AcuRatingView(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        initViews(context);
    }

    public AcuRatingView(Context context, AttributeSet attributes) {
        super(context, attributes);
        initViews(context);
    }

    public AcuRatingView(Context context) {
        super(context, null);
        initViews(context);
    }

    /**
     * Children are looked up after inflating into this view. updateLayout runs at once so the
     * non-compact layout applies before any setter is called.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.acu_rating_view, this);
        ratingText = (TextView)findViewById(R.id.rating_rating);
        ratingBar = (RatingBar)findViewById(R.id.rating_rating_bar);
        reviewCountText = (TextView)findViewById(R.id.rating_num_reviews);
        container = (LinearLayout)findViewById(R.id.container);
        updateLayout();
    }

    private void updateLayout() {
        ratingText.setVisibility(compact ? View.GONE : View.VISIBLE);
        container.setOrientation(compact ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        updateLayout();
    }

    public void setRatingAndCount(float rating, int numOfRatings) {
        // A count of 0 or less hides the whole view, but the children are still updated.
        setVisibility(numOfRatings > 0 ? View.VISIBLE : View.GONE);
        // Uses the default locale with one decimal place, so 4.25 shows as "4.3" or "4,3"
        // depending on the locale.
        ratingText.setText(String.format("%.1f", rating));
        ratingBar.setRating(rating);
        setReviewText(numOfRatings);
    }

    private void setReviewText(int numOfRatings) {
        // Counts above 1 use ratings_format with the count as its argument, e.g. 12; a count of 1
        // or lower uses one_rating.
        int labelId = numOfRatings > 1 ? R.string.ratings_format : R.string.one_rating;
        String reviewText = getResources().getString(labelId, numOfRatings);
        reviewCountText.setText(reviewText);
    }
}
