/*
 * Backs the rating list with the comment rows of one ratable id. setRatableId or the listener
 * callback onChanged fetches the rows from the controller, drops those with blank text and
 * refreshes the list. With no rows left, it shows a single placeholder row instead.
 */
package com.dordalix.sdk.rating.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingListener;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.rating.view.NoReviewItem;
import com.dordalix.sdk.rating.view.RatingItemView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Expose ratings and comments via a list.
 */

public class RatingListAdapter extends BaseAdapter implements RatingListener {
    private final RatingController ratingController;
    private long ratableId;
    private List<RatingItem> items;

    @Override
    public Object getItem(int position) {
        return getRatingItem(position);
    }

    @Override
    public boolean isEnabled(int position) {
        // No row, placeholder included, can be tapped or selected.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Inject
    public RatingListAdapter(RatingController ratingController) {
        this.ratingController = ratingController;
        this.items = Collections.emptyList();
    }

    @Override
    public boolean isEmpty() {
        // Always false, so the ListView shows the placeholder row and never its own empty view.
        return false;
    }

    @Override
    public int getCount() {
        // One slot is kept for the placeholder when empty: 0 rows give 1, and 3 rows give 3.
        return items.isEmpty() ? 1 : items.size();
    }

    public RatingItem getRatingItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!items.isEmpty()) {
            // Only a RatingItemView is reused, and a placeholder passed back is replaced. With 3
            // rows, position 2 is last and gets bottom padding.
            if (!(convertView instanceof RatingItemView)) {
                convertView = createItemView(parent, getCount() - 1 == position);
            }
            ((RatingItemView) convertView).setRating(getRatingItem(position));
        } else {
            convertView = new NoReviewItem(parent.getContext());
        }
        return convertView;
    }

    private View createItemView(ViewGroup parent, boolean lastOne) {
        RatingItemView itemView = new RatingItemView(parent.getContext());
        int padding = (int) parent.getResources().getDimension(R.dimen.keyline_1);
        itemView.setPadding(padding, 0, padding, lastOne ? padding : 0);
        return itemView;
    }

    @Override
    public void onChanged() {
        // The returned list must be modifiable, since removeBlankItems deletes through its
        // iterator.
        this.items = ratingController.getRatingItems(ratableId, true, true);
        this.removeBlankItems();
        notifyDataSetChanged();
    }

    private void removeBlankItems() {
        Iterator<RatingItem> i = items.iterator();
        while (i.hasNext()) {
            // Text made only of whitespace counts as blank, so such rows are dropped.
            if (i.next().getTitleAndComment().trim().isEmpty()) {
                i.remove();
            }
        }
    }

    public void setRatableId(long id) {
        this.ratableId = id;
        onChanged();
    }
}
