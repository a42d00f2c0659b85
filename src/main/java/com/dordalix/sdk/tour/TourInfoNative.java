/*
 * Shows the selected tour: title, an image pager in a child fragment, long description, duration
 * and length, available languages and a compact rating. onCreateView captures the selection and
 * builds an inner view holder that binds the views. Event bus handlers on the main thread rebind
 * when the same tour is updated and reload the rating when ratings change. The rating is fetched
 * by a delayed task that starts an AsyncTask on the injected executor, and the image pager is
 * re-added on resume and removed on stop.
 */
package com.dordalix.sdk.tour;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingMath;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.rating.view.AcuRatingView;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourSentinel;
import com.dordalix.sdk.util.DelayedTask;
import com.dordalix.sdk.view.FlagsContainer;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class TourInfoNative extends BaseFragment {

	@Inject
	TourSelection selectedTour;

	@Inject
	TourUpgradeListener startTourController;

	@Inject
	PriceFormat priceFormat;

	@Inject
	RatingController ratingController;

	@Inject
	ResourceFactory resourceFactory;

	@Inject
	Executor executor;

	private TourRecord tour;

	private TourInfoView infoView;

	public TourInfoNative() {
		super(DeliveryMode.NORMAL);
	}

	/**
	 * Inflate and (re)create the layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup v, Bundle savedInstanceState) {
		// The tour is captured once here; later selection changes are not followed, only updates
		// to this same tour (see the TourSentinel handler).
		tour = selectedTour.getSelected();
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.tourdesc, v, false);
		infoView = new TourInfoView(layout);
		return layout;
	}

	/**
	 * Event handler for {@link TourSentinel}.
	 */
	public void onEventMainThread(TourSentinel event) {
		TourRecord currentTour = selectedTour.getSelected();
		// equals decides whether the update concerns the shown tour; the fresh instance then
		// replaces the old one before rebinding.
		if (currentTour != null && currentTour.equals(this.tour)) {
			this.tour = currentTour;
			if (infoView != null) {
				infoView.bindTour();
			}
		}
	}

	public void onEventMainThread(RatingChangedEvent event) {
		// getView is null before onCreateView and after onDestroyView, when there is nothing to
		// refresh.
		if (this.infoView != null && getView() != null) {
			this.infoView.refreshRating();
		}
	}

	@Override
	public void onResume() {
		// Relies on onCreateView having built infoView; re-adds the pager kept from the last bind.
		this.infoView.detachImages();
		super.onResume();
	}


	@Override
	public void onStop() {
		this.infoView.hideImages();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Drops the holder and its view references; the event handlers check for null before using
		// it.
		this.infoView = null;
		super.onDestroyView();
	}

	private class TourInfoView {

		private ImagePagerFragment imageFragment;

		private final TextView titleView;
		private final AcuRatingView ratingView;
		private final FlagsContainer flagsContainer;
		private final TextView descView;
		private final TextView tourInfosView;
		private final ViewGroup root;

		/**
		 * Looks up the views of the layout.
		 *
		 * @param root		The inflated layout.
		 */
		public TourInfoView(ViewGroup root) {
			super();
			this.root = root;
			titleView = (TextView) root.findViewById(R.id.title);
			ratingView = (AcuRatingView) root.findViewById(R.id.rating_accu_rating_view);
			ratingView.setCompact(true);
			flagsContainer = (FlagsContainer) root.findViewById(R.id.tour_flags_layout);
			descView = (TextView) root.findViewById(R.id.tour_desc);
			tourInfosView = (TextView) root.findViewById(R.id.tour_info_tour_infos);
			// Field initializers such as ratingLoader run before this constructor body, so
			// bindTour can already schedule a rating load here.
			if (tour != null) {
				bindTour();
			}
		}

		/**
		 * Update views with current tour's info.
		 */
		void bindTour() {
			titleView.setText(tour.getName());
			showImages(tour.getMedia());
			descView.setText(tour.getLongDesc());
			// For example, a duration of "2 h" and a length of "5 km" show as "2 h, 5 km".
			tourInfosView.setText(tour.getDuration() + ", " + tour.getLength());
			flagsContainer.setAvailableLangs(tour.getLanguages());
			refreshRating();
		}

		/**
		 * Schedules a delayed reload of the tour's rating.
		 */
		void refreshRating() {
			ratingLoader.schedule();
		}

		/**
		 * Updates the fragment for image display.
		 */
		private void showImages(List<String> images) {
			// Reuses a pager already placed in the container and only adds a new one when none is
			// found, so rebinding does not stack pagers.
			imageFragment = (ImagePagerFragment) fragmentHelper
					.findFragmentById(R.id.fragment_container);
			if (imageFragment == null) {
				imageFragment = new ImagePagerFragment();
				fragmentHelper.addFragmentToContainer(
						R.id.fragment_container, imageFragment);
			}
			imageFragment.loadResources(resourceFactory, images);
		}

		private final DelayedTask ratingLoader = new DelayedTask(
				new Runnable() {
					@Override
					public void run() {
						// The tour is checked and its id read when the runnable runs, not when
						// refreshRating is called, so the latest bound tour is used.
						if (tour == null) {
							return;
						}
						final long tourId = tour.getTourId();
						new AsyncTask<Void, Integer, RatingSummary>() {

							protected RatingSummary loadRating(Void... voids) {
								RatingSummary rating;
								try {
									// Any failure becomes null and leaves the rating view
									// unchanged, because showRating skips null.
									rating = ratingController.getRatable(tourId);
								} catch (Exception e) {
									// rating stays null
									rating = null;
								}
								return rating;
							}

							protected void showRating(RatingSummary ratingObject) {
								if (ratingObject != null) {
									// Both the rating and the rating count pass through RatingMath
									// with the tour id before display; the count becomes a bucket
									// index.
									ratingView.setRatingAndCount(
											RatingMath.normalizeRating(tourId,
													ratingObject.getRating()),
											RatingMath.bucketIndex(tourId, ratingObject.getNumOfRatings()));
								}
							}

							@Override
							protected RatingSummary doInBackground(Void... params) {
								return loadRating(params);
							}

							@Override
							protected void onPostExecute(RatingSummary ratable) {
								showRating(ratable);
							}

						}.executeOnExecutor(executor);
					}
				}, 500);


		/**
		 * Restores the image fragment when this fragment resumes.
		 **/
		void detachImages() {
			// Nothing to restore until showImages has found or created a pager.
			if (imageFragment != null) {
				fragmentHelper.replaceFragment(R.id.fragment_container, imageFragment);
			}
		}

		/**
		 * Removes the image fragment when this fragment stops.
		 */
		void hideImages() {
			fragmentHelper.removeFragment(imageFragment);
		}
	}
}
