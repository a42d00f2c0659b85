package com.dordalix.sdk.map.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.tour.model.MediaTourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.value.EmptyTourMarker;
import com.dordalix.sdk.tour.value.EmptyTourNode;
import com.dordalix.sdk.tour.value.EmptyTourRoute;
import com.dordalix.sdk.tour.value.ValueHolder;

import javax.inject.Inject;

/**
 * Adds tour awareness to the map overlay's direction info bar. updateForMedia picks one of three
 * paths: the base POI behaviour when usesStandardInfo is false, the tour logic when a tour is
 * active, or hiding the bar. The tour logic shows "watching" for media with a POI, walking or
 * navigating-to-tour directions when the media calls for them, and "listen" otherwise; during a
 * soft break the bar stays hidden. tourActive is recomputed from the guide mode whenever the
 * window becomes visible and is also set by an EmptyTourNode event, while tourDestination comes
 * from ValueHolder and EmptyTourNode events.
 */
public class TopMapTourLayer extends TopMapLayer {
    private boolean usesStandardInfo = true;
    private boolean tourActive;
    private GeoPoint tourDestination;

    /**
     * Filled through injection in super.init, before init below reads the tour.
     */
    @Inject GuideController guide;
    @Inject MediaQueue mediaQueue;
    @Inject TourSelection selectedTour;

    public TopMapTourLayer(Context context) {
        super(context);
    }

    public TopMapTourLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public TopMapTourLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateForMedia(MediaItem media, MediaQueue.AdvanceMode advanceMode) {
        if (!usesStandardInfo) {
            super.updateForMedia(media, advanceMode);
        } else if (tourActive) {
            updateForTourMedia(media, advanceMode);
        } else {
            hideDirectionInfo();
        }
    }

    @Override
    protected void init() {
        super.init();
        // Safe to call getTour() here only because super.init has already injected selectedTour.
        usesStandardInfo = !getTour().getIndex().hasShortPath();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            // tourActive is set before super registers on the bus, so sticky events delivered
            // during registration see the current guide mode.
            GuideState guideState = guide.getMode();
            tourActive = guideState == GuideState.IN_TOUR || guideState == GuideState.IN_SOFT_BREAK;
        }
        super.onWindowVisibilityChanged(visibility);
    }

    private void updateForTourMedia(MediaItem media, MediaQueue.AdvanceMode advanceMode) {
        // With no current media, the bar points along the tour.
        if (media == null) {
            updateForTourDestination();
            return;
        }
        Poi poi = media.getPoiItem();
        if (poi != null) {
            setInfoViewToWatching(poi);
        } else if (shouldShowTourDirection(media)) {
            updateForTourDestination();
        } else {
            showListen();
        }
    }

    private void setInfoViewToWatching(Poi poi) {
        directionInfoView.setDestination(poi.getLocation());
        directionInfoView.setMode(DirectionInfoView.Mode.watching);
    }

    private void showListen() {
        directionInfoView.setDestination(null);
        directionInfoView.setMode(DirectionInfoView.Mode.listen);
    }

    private boolean shouldShowTourDirection(MediaItem media) {
        // A Note, or no media at all, always gets tour directions.
        if (media == null || media instanceof Note){
            return true;
        }
        if (media instanceof MediaTourItem && media.getPoiItem() == null) {
            MediaTourItem mediaTourItem = (MediaTourItem) media;
            TourGraphNode tourNode = getTour().getIndex().getNodeById(mediaTourItem.getOwnerNodeId());
            boolean lockedAtStart = mediaTourItem.isLocked();
            // At an end node a locked item also needs autoplay: locked, at end, not autoplay gives
            // false, so updateForTourMedia shows "listen".
            return tourNode.isEnd() ? (lockedAtStart && mediaTourItem.isAutoPlay()) : lockedAtStart;
        }
        return false;
    }

    private void updateForTourDestination() {
        // Outside a soft break, a known destination gives walking mode; with none, the bar leads
        // to the tour's start location.
        if (guide.getMode() != GuideState.IN_SOFT_BREAK) {
            if (tourDestination != null) {
                directionInfoView.setDestination(tourDestination);
                directionInfoView.setMode(DirectionInfoView.Mode.walking);
            } else {
                directionInfoView.setDestination(getTour().getStartLocation());
                directionInfoView.setMode(DirectionInfoView.Mode.navigatingToTour);
            }
        } else {
            hideDirectionInfo(); // the direction info stays hidden during a soft break
        }
    }

    public void onEventMainThread(ValueHolder location) {
        // The destination is stored even while no tour is active, so later media updates can use
        // it.
        tourDestination = location.getValue();
        // Redraws only when the current media would show tour directions, leaving POI and listen
        // modes untouched.
        if (tourActive && shouldShowTourDirection(mediaQueue.current())) {
            updateForTourDestination();
        }
    }

    public void onEventMainThread(EmptyTourMarker emptyTourMarker) {
        hideDirectionInfo();
    }

    public void onEventMainThread(EmptyTourRoute tourRoute) {
        hideDirectionInfo();
    }

    public void onEventMainThread(EmptyTourNode enteredNode) {
        // Entering a node counts as an active tour and aims at the resume node, or the root when
        // there is none.
        tourActive = true;
        tourDestination = getTour().getIndex().getResumeOrRoot().getLocation();
        // With media queued, the next media event decides the bar instead.
        if (mediaQueue.isEmpty()) {
            updateForTourDestination();
        }
    }

    public void onEventMainThread(LocationEvent locationEvent) {
        // Any location event clears the bar.
        hideDirectionInfo();
    }

    private void hideDirectionInfo() {
        directionInfoView.setMode(DirectionInfoView.Mode.hidden);
        directionInfoView.setDestination(null);
    }

    public TourRecord getTour() {
        // Reads the selection on every call, so a change of tour is seen at once.
        return selectedTour.getSelected();
    }

}
