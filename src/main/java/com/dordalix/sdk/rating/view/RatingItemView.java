/*
 * Shows one RatingItem in the rating_item layout: nickname, stars, formatted date and the
 * title-plus-comment text. It also has an indicator that marks the user's own rating. setRating
 * binds the views and keeps the item for getRatingItem, and setOwnRating toggles the indicator
 * separately.
 */
package com.dordalix.sdk.rating.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.rating.pojo.RatingItem;

public class RatingItemView extends LinearLayout {
    private TextView ratingName;
    private RatingBar ratingBar;
    private TextView dateText;
    private TextView descriptionText;
    private TextView myIndicatorText;
    private RatingItem ratingItem;

    public RatingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public RatingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RatingItemView(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rating_item, this);
        ratingName = (TextView) findViewById(R.id.rating_Name);
        ratingBar = (RatingBar) findViewById(R.id.rating_rating_bar);
        dateText = (TextView) findViewById(R.id.rating_date);
        descriptionText = (TextView) findViewById(R.id.rating_Desc);
        myIndicatorText = (TextView) findViewById(R.id.rating_my_indicator);
    }

    /**
     * The date is the item's cached display string, which is null, giving empty text, when the
     * item has no positive creation time. A null item fails at the first getter.
     */
    public void setRating(RatingItem ratingItem) {
        this.ratingItem = ratingItem;
        bindText(ratingName, ratingItem.getNickName());
        ratingBar.setRating(ratingItem.getRating());
        dateText.setText(ratingItem.getFormatedCreationTime());
        bindText(descriptionText, ratingItem.getTitleAndComment());
    }

    /**
     * Hides the view for null or empty text so a missing nickname or comment takes no space; the
     * text is set either way.
     */
    private void bindText(TextView nameView, String nickName) {
        nameView.setVisibility(TextUtils.isEmpty(nickName) ? View.GONE : View.VISIBLE);
        nameView.setText(nickName);
    }

    /**
     * Until this is called, the indicator keeps the visibility it has in the layout.
     */
    public void setOwnRating(boolean own) {
        myIndicatorText.setVisibility(own ? View.VISIBLE : View.GONE);
    }

    public RatingItem getRatingItem() {
        return ratingItem;
    }
}
