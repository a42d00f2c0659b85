/*
 * Shows a tour's map and offers a paid preview for tours that are not owned. A fresh create
 * decides whether a preview is pending. When the view is created, or an empty tour node, route or
 * stop event arrives while the guide browses or is idle, a one-shot listener is registered that
 * opens a purchase dialog on the next ReadyState, and the root node may be played. Other bus
 * events clear the selection, toggle the track log or show a join dialog; pause saves the tour
 * index and destroy clears the route.
 */
package hu.belmevo.map.fragment;

import android.os.Bundle;
import android.view.View;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.guide.events.IdleState;
import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.map.value.EmptyMarker;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.value.EmptyTourNode;
import com.dordalix.sdk.tour.value.EmptyTourRoute;
import com.dordalix.sdk.tour.value.EmptyTourStop;
import com.skobbler.ngx.routing.SKRouteManager;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.JoinTourDialog;
import hu.belmevo.map.request.Toggle;
import hu.belmevo.map.skobbler.OverlayAdapter;
import hu.belmevo.map.skobbler.SkTourMapView;
import hu.belmevo.map.skobbler.SkTourOverlayAdapter;
import hu.belmevo.map.tap.TapHandler;
import hu.belmevo.map.tap.TourTapHandlerStrategy;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public  class TourMapFragment extends MapFragment {

	/**
	 * Purchase prompt for the selected tour. Its title carries the formatted price, and confirming
	 * hands the tour's bundle to the purchase listener.
	 */
	public static class PreviewDialogFragment extends ConfirmationDialogFragment {

		@Inject
		TourSelection selectedTour;

		@Inject
		BundleDao daoBundle;

		@Inject
		BundleListener purchaseController;

		@Inject
		PriceFormat priceFormat;

		private Bundle2 tourBundle;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setTitleResId(R.string.tour_preview_title);
			setMessageResId(R.string.tour_preview_explanation);
			// The bundle is looked up from the selected tour's bundle reference and kept for
			// onPositive.
			this.tourBundle = daoBundle.findBundleById(selectedTour.getSelected().getBundleRef());
			setTitle(getString(R.string.buy, priceFormat.format(tourBundle.getPrice())));
		}

		@Override
		protected void onPositive() {
			purchaseController.onBundleSelected(tourBundle, null);
		}
	}

	/**
	 * When this is true, startPreview skips registering the purchase dialog but still handles the
	 * root node.
	 */
	@Inject
	@Named("ONLINE_FOR_FREE")
	boolean onlineForFree;

	@Inject
	TourTapHandlerStrategy tapHandlerStrategy;

	/**
	 * Asked once for every map view built.
	 */
	@Inject
	Provider<SkTourOverlayAdapter> overlayAdapterProvider;

	@Inject
	TourDialogController tourCommandController;

	@Inject
	BelmeVo belmeVo;

	/**
	 * True only after a create without saved state for a tour that qualifies for a preview.
	 * startPreview clears it, so the preview runs at most once per freshly created fragment.
	 */
	private boolean previewPending;

	/**
	 * Same tag is used for the fragment removed in onCreate and for the preview dialog fragment.
	 */
	private final String previewTag = "TOUR_PREVIEW";

  @Override
  protected GeoPoint getDefaultCenter() {
    return getTour().getStartLocation();
  }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.previewPending = savedInstanceState == null && isPreviewAvailable();
		// Any fragment under the preview tag is removed, whether or not state is being restored,
		// so no earlier preview dialog stays on screen.
		fragmentHelper.removeFragmentByTag(previewTag);
	}

	public boolean isPreviewAvailable() {
		TourRecord tour = getTour();
		// For example, an unowned tour priced at 499 cents gives true, while an owned tour or a
		// price of 0 gives false.
		return !tour.isOwned() && tour.getPriceInCents() > 0;
	}

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
  	super.onViewCreated(view, savedInstanceState);
    maybeShowPreview();
  }

	@Override
	public void onPause() {
		// The tour index is saved before super.onPause runs.
		getTourStatus().save();
		super.onPause();
	}

	private TourRecord getTour() {
		return belmeVo.getTour();
	}

  @Override
  protected GenericMapView createMapView() {
    SkTourMapView mapView = new SkTourMapView(getActivity());

    OverlayAdapter overlayAdapter = getOverlayAdapter();
    overlayAdapter.attachTo(mapView);

		return mapView;
  }

	private void maybeShowPreview() {
		GuideState state = getGuide();
		// Other guide states leave previewPending set, so a later view or empty-tour event can
		// still start the preview.
		if (state == GuideState.BROWSE_TOUR || state == GuideState.IDLE) {
			startPreview();
		}
	}

  private OverlayAdapter getOverlayAdapter() {
    return overlayAdapterProvider.get();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(EmptyMarker event) {
    showJoinTourDialog();
  }

  private void showJoinTourDialog() {
    new JoinTourDialog().show(getFragmentManager(), "JOINBUTTON");
  }

	public void onEventMainThread(EmptyTourNode event) {
		maybeShowPreview();
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(IdleState event) {
		mapView.clearSelection();
	}

	@Override
	protected TapHandler getTapHandler() {
		return tapHandlerStrategy;
	}

	public void onEventMainThread(Toggle toggle) {
		// The media is reloaded after the track log visibility changes.
		mapView.setTrackLogVisibility(toggle.getEnabled());
		reloadMedia();
	}

	public void onEventMainThread(EmptyTourRoute event) {
		maybeShowPreview();
	}

	@Override
	public void onDestroy() {
		// Clears the route on the shared SKRouteManager instance before the fragment is torn down.
		SKRouteManager.getInstance().clearCurrentRoute();
		super.onDestroy();
	}

	private TourIndex getTourStatus() {
		return getTour().getIndex();
	}

	public void onEventMainThread(EmptyTourStop event) {
		maybeShowPreview();
	}

	/**
	 * Shows the preview dialog on the first ReadyState. Public, as the JVM's EventBus reaches only
	 * public classes' methods.
	 */
	public class PreviewOnReady {
		public void onEventMainThread(ReadyState event) {
			PreviewDialogFragment previewDialog = new PreviewDialogFragment();
			fragmentHelper.replaceFragmentWithTag(previewTag, previewDialog);
			// The listener unregisters after its first ReadyState, so the dialog opens once per
			// registration.
			eventBus.unregister(this);
		}
	}

	private void startPreview() {
		if (previewPending) {
			if (!onlineForFree) {
				// shows the preview dialog once the guide is ready, then unregisters itself
				eventBus.register(new PreviewOnReady());
			}

			// For example, if the root is skipped and the queue is empty, the root is handled as a
			// tap with automatic advance; if anything is queued, the root is left alone.
			TourGraphNode firstNode = getTourStatus().getRoot();
			if (firstNode.isSkipped() && mediaQueue.isEmpty()) {
				tapHandlerStrategy.handleTourTap(firstNode, MediaQueue.AdvanceMode.AUTOMATIC);
			}
			// The flag is cleared whichever branch ran, so repeated events neither register a
			// second listener nor replay the root.
			previewPending = false;
		}
	}

	@Override
	protected int getDefaultZoom() {
		// Fixed zoom level used for the tour map.
		return 17;
	}

}
