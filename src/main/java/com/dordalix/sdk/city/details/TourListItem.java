/*
 * Shows one TourRecord as a priced list row. bind builds on the PricedItem binding and adds
 * duration and length text and a rating bar and review count, each shown only when positive. It
 * also adds tag chips, a tour badge and an ownership badge that replaces the price for owned or
 * free tours. Rating and review count stay 0 until setRatingSummary computes them through
 * RatingMath. setSelected sets the flag that drives the recommended chip and the sort order.
 */
package com.dordalix.sdk.city.details;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.android.layout.FlowLayout;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.RatingMath;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.tour.model.TourRecord;

import java.math.BigDecimal;

/**
 * List row for a single tour. Its id comes from the constructor argument and can differ from
 * the tour's id.
 */
public class TourListItem extends PricedItem {
    private boolean selected;
    private final Long tourId;
    private final TourRecord tour;
    private float rating;
    private int reviewCount;

    public TourListItem(Long tourId, TourRecord tour) {
        super();
        this.tourId = tourId;
        this.tour = tour;
        this.rating = 0;
    }

    /**
     * A null summary is treated as a rating of 0 with zero ratings. Both numbers still go through
     * RatingMath together with the tour's own id.
     */
    public void setRatingSummary(RatingSummary sum) {
        this.rating = RatingMath.normalizeRating(tour.getTourId(),
                (sum != null) ? sum.getRating() : 0);
        this.reviewCount = RatingMath.bucketIndex(tour.getTourId(),
                (sum != null) ? sum.getNumOfRatings() : 0);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Long getId() {
        return tourId;
    }

    public Long getTourId() {
        return tour.getTourId();
    }

    @Override
    public int compareTo(ListItem another) {
        // Break a tie with some other PricedItem by returning -1, so tours sort ahead of other
        // priced rows of equal rank. A ListItem that is not a PricedItem already gets 1 from
        // super.
        int comparison = super.compareTo(another);
        if (comparison == 0 && !(another instanceof TourListItem)) {
            return -1;
        }
        return comparison;
    }

    public String getName() {
        return tour.getName();
    }

    public String getImageUrl() {
        return tour.getFirstMedia();
    }

    @Override
    public void bind(View view, ImageProvider imageProvider, DistanceFormat df) {
        super.bind(view, imageProvider, df);
        TextView info = (TextView) view.findViewById(R.id.tour_listitem_info);
        info.setVisibility(View.VISIBLE);
        View linearLayoutForDuration = view.findViewById(R.id.linearLayout1);
        linearLayoutForDuration.setVisibility(View.VISIBLE);
        info.setText(tour.getDuration() + ", " + tour.getLength());
        info.setVisibility(View.VISIBLE);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.tour_rating_bar);
        final TextView reviewCountView = (TextView) view
                .findViewById(R.id.tour_reviews);
        ratingBar.setRating(this.rating);
        reviewCountView.setText("(" + reviewCount + ")");
        // Both views stay hidden while no summary has been applied, because rating and reviewCount
        // start at 0.
        ratingBar.setVisibility((this.rating > 0) ? View.VISIBLE : View.GONE);
        reviewCountView
                .setVisibility((reviewCount > 0) ? View.VISIBLE : View.GONE);

        addTags((FlowLayout) view.findViewById(R.id.ribbon));
        bindBundleBadge(view);
        // This must run after super.bind, because it overrides the price_tag visibility that
        // bindPrice set.
        bindOwnership(view);
    }

    private void bindOwnership(View view) {
        View price = view.findViewById(R.id.price_tag);
        ImageView ownerBadge = (ImageView) view.findViewById(R.id.owned_indicator);
        // A tour counts as owned when it is marked owned or costs 0 cents. Either case hides the
        // price and shows the badge.
        boolean isOwned = tour.isOwned() || tour.getPriceInCents() == 0 ?
                true : false;

        price.setVisibility(isOwned ? View.GONE : View.VISIBLE);
        ownerBadge.setVisibility(isOwned ? View.VISIBLE : View.GONE);

        if (isOwned) {
            // An owned tour that is complete shows the installed drawable; otherwise it shows
            // purchased.
            if (tour.isComplete()) {
                ownerBadge.setImageResource(R.drawable.installed);
            } else {
                ownerBadge.setImageResource(R.drawable.purchased);
            }
        }
    }

    /**
     * Hides the bundle tag container and shows the tour badge. Subclasses can override this to
     * change the badge area.
     */
    protected void bindBundleBadge(View view) {
        view.findViewById(R.id.bundle_tag_container).setVisibility(View.GONE);
        view.findViewById(R.id.tour_badge).setVisibility(View.VISIBLE);
    }

    public Uri getImageUri() {
        return tour.getUri();
    }

    @Override
    protected Boolean isSelected() {
        return selected;
    }

    @Override
    protected BigDecimal getPrice() {
        return tour.getPrice();
    }

    /**
     * Equality is narrowed to TourListItem, so another ListItem subclass with the same id does not
     * match here.
     */
    @Override
    public boolean equals(Object o) {
        return sameIdAs(o, TourListItem.class);
    }
}
