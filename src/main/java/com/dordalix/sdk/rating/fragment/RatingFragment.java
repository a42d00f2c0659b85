/*
 * Shows the rating screen for one ratable id. The id travels in the fragment arguments, and the
 * injected adapter loads the comment rows for it in onCreate. onCreateView then puts a header with
 * the summary and the user's own rating above the list. When a RatingChangedEvent arrives, the
 * header is rebound and the adapter reloaded, so the screen follows each summary import.
 */
package com.dordalix.sdk.rating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingMath;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.rating.view.AcuRatingView;
import com.dordalix.sdk.rating.view.MyRatingView;

import javax.inject.Inject;

/**
 * Shows ratings for some item
 */

public class RatingFragment extends BaseFragment {

    @Inject
    RatingListAdapter adapter;
    @Inject
    RatingController ratingController;

    public RatingFragment() {
        super(DeliveryMode.NORMAL);
    }

    /**
     * Use this rather than the bare constructor, since getRatableId reads the id from the
     * arguments set here and a fragment built without them has none to read.
     */
    public static RatingFragment newInstance(long id) {
        RatingFragment fragment = new RatingFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("ratable_id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must already be injected here; setting the id also makes it load its rows at
        // once.
        long ratableId = getRatableId();
        adapter.setRatableId(ratableId);
    }

    private long getRatableId() {
        return getArguments().getLong("ratable_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rating_fragment, null);
        View header = inflater.inflate(R.layout.rating_fragment_header, null);
        ListView listView = (ListView) view.findViewById(R.id.rating_list_view);

        AcuRatingView accuView = (AcuRatingView) header.findViewById(R.id.rating_accu_rating_view);
        bindAccuRating(accuView);
        MyRatingView myRatingView = (MyRatingView) header.findViewById(R.id.rating_my_rating_view);
        myRatingView.setRatableItemId(getRatableId());
        // The header is added before setAdapter and marked not selectable, so tapping the summary
        // does nothing.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(adapter);

        return view;
    }

    private void bindAccuRating(AcuRatingView accuView) {
        RatingSummary summary = ratingController.getRatable(getRatableId());
        long ratableId = getRatableId();
        accuView.setRatingAndCount(
                RatingMath.normalizeRating(ratableId, summary.getRating()),
                RatingMath.bucketIndex(ratableId, summary.getNumOfRatings())
        );
    }

    /**
     * The event bus delivers this on the main thread. getView is null when no view exists, yet the
     * adapter is still reloaded.
     */
    public void onEventMainThread(RatingChangedEvent event) {
        View view = getView();
        if (view != null) {
            AcuRatingView accuRatingView = (AcuRatingView) view.findViewById(R.id.rating_accu_rating_view);
            bindAccuRating(accuRatingView);
            MyRatingView myRatingView = (MyRatingView) view.findViewById(R.id.rating_my_rating_view);
            myRatingView.loadExistingRating();
        }
        adapter.onChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
