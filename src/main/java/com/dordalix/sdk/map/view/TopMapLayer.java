/*
 * Overlay laid over the map that inflates a direction info bar and a download indicator, listens
 * on the event bus while its window is visible, and tells the map which part is not covered by
 * those bars. Every constructor calls init, which injects the dependencies (skipped in edit mode)
 * before inflating the views. A MediaIndexEvent goes through updateForMedia to updateForPoi, which
 * shows the bar only for media with a POI in LOCATION mode. Each layout pass recomputes the
 * uncovered area and, when it has changed and is not empty, posts it to the map view.
 */
package com.dordalix.sdk.map.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.download.map.MapDownloadIndicator;
import com.dordalix.sdk.fragment.EffectiveHeightProvider;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.poi.Poi;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class TopMapLayer extends FrameLayout {

	/**
	 * Both are filled by the injector in init; they stay null in edit mode.
	 */
	@Inject protected EventBus eventBus;
	@Inject protected GenericMapView genericMapView;
	protected MapDownloadIndicator downloadIndicator;
	protected DirectionInfoView  directionInfoView;

	/**
	 * Last area computed in onLayout; null until the first layout pass.
	 */
	private Rect lastVisibleArea;

	public TopMapLayer(Context context) {
		super(context);
		init();
	}

	public TopMapLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	public TopMapLayer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Subclasses override this and must call super first, since the injected fields and the
	 * inflated views are set here.
	 */
	protected void init() {
		if (!isInEditMode()) {
			SdkInjectors.getInjector( getContext() ).inject(this);
		}
		inflateViews();
	}

	protected void inflateViews() {
		View root = inflate(getContext(), R.layout.top_map_layout, this);
		directionInfoView = (DirectionInfoView) root.findViewById(R.id.direction_info_view);
		downloadIndicator = (MapDownloadIndicator) root.findViewById(R.id.download_indicator);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// registerSticky delivers the most recent sticky events at once, so the bar catches up
		// with the current media when the window becomes visible.
		if (visibility == View.VISIBLE) {
			registerEventBus();
		} else {
			// Any state other than VISIBLE stops event delivery until the window is shown again.
			eventBus.unregister(this);
		}
		super.onWindowVisibilityChanged(visibility);
	}

	private void registerEventBus() {
		// Guards against registering twice when visibility reports VISIBLE more than once.
		if (!eventBus.isRegistered(this)) {
			eventBus.registerSticky(this);
		}
	}

	protected void updateForMedia(MediaItem media, MediaQueue.AdvanceMode mode) {
		Poi poi = media == null ? null : media.getPoiItem();
		updateForPoi(poi, mode);
	}

	private void updateForPoi(Poi poi, MediaQueue.AdvanceMode mode) {
		// The bar is hidden for missing media, media without a POI, or any advance mode other than
		// LOCATION.
		if (poi == null || mode != MediaQueue.AdvanceMode.LOCATION) {
			directionInfoView.setMode(DirectionInfoView.Mode.hidden);
		} else {
			directionInfoView.setDestination(poi.getLocation());
			directionInfoView.setMode(DirectionInfoView.Mode.watching);
		}
	}

	private Rect getVisibleMapArea() {
		// The top edge sits below both bars: effective heights of 120 and 40 on a 1080x1920 layer
		// give Rect(0, 160, 1080, 1920).
		int topY = effectiveHeightOf(directionInfoView) + effectiveHeightOf(downloadIndicator);
		int width = getWidth();
		int height = getHeight();
		return new Rect(0, topY, width, height);
	}

	private int effectiveHeightOf(EffectiveHeightProvider heightProvider) {
		// A missing view counts as zero height.
		return heightProvider == null ? 0 : heightProvider.getEffectiveHeight();
	}

	/**
	 * Updates the direction info bar for the media reported by the event.
	 *
	 * @param mediaIndexEvent event carrying the media and its advance mode
	 */
	public void onEventMainThread(MediaIndexEvent mediaIndexEvent) {
		updateForMedia(mediaIndexEvent.getMedia(), mediaIndexEvent.getState());
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		Rect visibleArea = getVisibleMapArea();
		// Only a changed area reaches the map, so repeated layouts with the same size send
		// nothing.
		if (lastVisibleArea == null || !lastVisibleArea.equals(visibleArea)) {
			lastVisibleArea = visibleArea;
			// An empty area, such as one with zero width before sizing, is cached but not sent.
			if (!lastVisibleArea.isEmpty()) {
				// Posted so the map view is told about the area after this layout pass.
				post(new Runnable() {
					@Override
					public void run() {
						// getClass() gives the runtime class, so a subclass passes its own class
						// as source.
						genericMapView.setVisibleArea(getClass(), visibleArea);
					}
				});
			}
		}
		super.onLayout(changed, left, top, right, bottom);
	}
}
