/*
 * Wraps a PoiRecord through the SDK's PoiListItem as a list model. It adds a rank-boosted score,
 * icons chosen by offline availability and top rank, and a rating level computed from the rating
 * summaries it receives.
 */
package hu.belmevo.model;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiListItem;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.rating.RatingMath;
import com.dordalix.sdk.rating.pojo.RatingSummary;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class VisitablePoiItem extends PoiListItem implements PoiModel {

    private int ratingLevel;

    @Override
    public Poi getPoi() {
        return super.getWrappedPoi();
    }

    @Override
    public Long getId() {
        return super.getId();
    }

    public VisitablePoiItem(PoiRecord poi) {
        super(poi);
    }

    public float getScore() {
        int rank = getRank();
        float rating = getRating();
        // A ranked item gets 10000 minus its rank added to its rating. Rank 3 with rating 4.5
        // scores 10001.5, while an unranked item at 4.5 scores 4.5, so lower rank numbers score
        // higher.
        return rank > 0 ? rating + (10000 - rank) : rating;
    }

    public int getIconRes() {
        return getWrappedPoi().isAvailableOffline()? getVisitedIconRes()
                : getDefaultIconRes();
    }

    private int getDefaultIconRes() {
        return isTopRanked()? R.drawable.top_poi_icon
                : getCategory().getMarkerRes();
    }

    private int getVisitedIconRes() {
        return isTopRanked()? R.drawable.top_poi_visited
                : R.drawable.pin_visited;
    }

    @Override
    public void applyRating(RatingSummary rating) {
        float ratingValue;
        int ratingCount;
        if (rating != null) {
            ratingValue = rating.getRating();
            ratingCount = rating.getNumOfRatings();
        } else {
            ratingValue = 0;
            ratingCount = 0;
        }
        setRating(ratingValue);

        // derive the rating level from the POI and the number of votes
        this.ratingLevel = RatingMath.bucketIndex(getWrappedPoi().getPoiId(), ratingCount);
    }

    @Override
    public int getRatingCount() {
        // Returns the level stored by the last applyRating call, or 0 before any call.
        return ratingLevel;
    }

    @Override
    public String getSubtitle() {
        return getName();
    }

}
