/*
 * Fragment that lists the selected tour in a ListView, with a media-controls panel that slides up
 * from below the list when queued media is available. After the first layout, it records the
 * panel's height, places the panel just under the root's height, and posts a state refresh. After
 * that, event-bus callbacks for started media, removed media and ReadyState show, hide or re-sync
 * the panel. Whether the panel is shown is read from the list's bottom padding, which
 * SlideAnimation changes together with the panel's top margin. When the queued media has a POI
 * that is in the adapter, the list is scrolled to that POI's position.
 */
package com.dordalix.sdk.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaRemovedEvent;
import com.dordalix.sdk.media.event.MediaStartedEvent;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.view.MediaPlayerControls;
import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.poi.Poi;

import javax.inject.Inject;

public class GalleryFragment extends BaseFragment {

    private GalleryAdapter adapter;

    private MediaPlayerControls mediaControls;
    private AutoScroller highlighter;
    private View rootView;
    private ListView listView;

    private int controlsHeight;

    @Inject
    TourDialogController tourCommandController;

    @Inject
    MediaQueue mediaQueue;

    @Inject
    TourSelection selectedTour;

    public GalleryFragment() {
        super(DeliveryMode.NONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built only once, from the tour selected at that moment, and is reused
        // whenever the view is created again.
        if (adapter == null) adapter = new GalleryAdapter(getActivity(), selectedTour.getSelected());
        rootView = inflater.inflate(R.layout.gallery_list, container, false);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // The listener removes itself, so measuring and positioning run only after the
                    // first layout pass. Any failure to remove it is ignored.
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } catch (Throwable ignored) {
                }

                try {
                    // The panel's height is known only after layout. refreshState is posted, so it
                    // runs in a later message on the container's queue and not inside this layout
                    // callback.
                    controlsHeight = mediaControls.getHeight();
                    adjustControlsMargin();
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshState();
                        }
                    });
                } catch (Throwable ignored) {
                }
            }

            // Pushes the controls just below the visible area
            private void adjustControlsMargin() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaControls.getLayoutParams();
                layoutParams.setMargins(0, rootView.getHeight(), 0, 0);
                mediaControls.requestLayout();
            }
        });
        listView = (ListView) rootView.findViewById(android.R.id.list);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);

        mediaControls = (MediaPlayerControls) rootView.findViewById(R.id.gallery_media);
        // The fragment registers here and unregisters in onDestroyView, so its event handlers are
        // tied to the lifetime of the view.
        eventBus.register(this);
        highlighter = new AutoScroller(listView);

        return rootView;
    }

    /**
     * Only media that is available triggers a refresh. The same rule applies in the removed-media
     * handler.
     */
    public void onEventMainThread(MediaStartedEvent event) {
        if (event.getMedia().isAvailable()) refreshState();
    }

    public void onEventMainThread(MediaRemovedEvent event) {
        if (event.getMedia().isAvailable()) refreshState();
    }

    /**
     * Scrolls the list to the POI of the current media. positionOf returns -1 when that POI is not
     * in this gallery, and then nothing scrolls.
     */
    private void registerEvents() {
        MediaItem mediaItem = mediaQueue.current();

        if (mediaItem != null) {
            Poi poiItem = mediaItem.getPoiItem();

            if (poiItem != null) {
                int index = adapter.positionOf(poiItem.getUri());

                if (index != -1) highlighter.scrollTo(index);
            }
        }
    }

    /**
     * ReadyState always hides the panel if it is shown, whatever is queued.
     */
    public void onEventMainThread(ReadyState state) {
        hideControls();
    }

    /**
     * Available media shows the panel, or only re-scrolls if the panel is already shown.
     * Unavailable media with a POI only re-scrolls. Errors are ignored; for example,
     * areControlsShown throws here if a posted call runs after onDestroyView has cleared listView.
     */
    private void refreshState() {
        try {
            MediaItem mediaItem = mediaQueue.current();
            if (mediaItem != null) {
                if (mediaItem.isAvailable()) toggleControls();
                else if (mediaItem.getPoiItem() != null) registerEvents();
            }
        } catch (Throwable ignored) {
        }
    }

    private void toggleControls() {
        if (!areControlsShown()) animateControls(true);
        else registerEvents();
    }

    /**
     * Panel state comes only from the list's bottom padding: any value above zero means shown.
     */
    private boolean areControlsShown() {
        return listView.getPaddingBottom() > 0;
    }

    private void hideControls() {
        if (areControlsShown()) animateControls(false);
    }

    private void animateControls(boolean shown) {
        // A positive distance shows the panel and a negative one hides it. With controlsHeight
        // 120, showing moves the padding from 0 to 120, and hiding moves it from 120 back to 0.
        SlideAnimation translate = new SlideAnimation(listView, mediaControls, shown ? controlsHeight : -controlsHeight);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After either direction, re-scrolls to the playing POI if something is still
                // queued.
                if (mediaQueue.current() != null) registerEvents();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        listView.startAnimation(translate);
    }

    @Override
    public void onDestroyView() {
        // Stops pending scrolls, detaches the root from its parent, stops receiving events, and
        // drops the view references before the base class tears down.
        highlighter.cancel();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        eventBus.unregister(this);
        rootView = null;
        listView = null;
        mediaControls = null;
        highlighter = null;
        super.onDestroyView();
    }

    /**
     * Over 300 ms, each frame sets the list's bottom padding to the starting padding plus the
     * interpolated distance, and moves the panel's top margin the opposite way by the same amount.
     */
    public class SlideAnimation extends Animation {

        private final MediaPlayerControls controls;
        private final int baseMargin;
        private final int basePadding;
        private int currentPadding;
        private final float distance;
        private final ListView list;

        public SlideAnimation(ListView list, MediaPlayerControls controls, float distance) {
            super();

            this.list = list;
            this.controls = controls;
            this.distance = distance;
            this.currentPadding = list.getPaddingBottom();

            // The starting margin and padding are captured when the animation is constructed, so
            // each frame is computed relative to where the panel was at that moment.
            baseMargin = ((RelativeLayout.LayoutParams) controls.getLayoutParams()).topMargin;
            basePadding = currentPadding;

            setDuration(300);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transform) {
            int padding = (int) (interpolatedTime * distance) + basePadding;
            list.setPadding(0, 0, 0, padding);
            applyMargin(padding);
            list.requestLayout();
            controls.requestLayout();
            currentPadding = padding;
        }

        private void applyMargin(int padding) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controls.getLayoutParams();
            // Example with root height 800 and panel height 120. Showing starts from margin 800
            // and padding 0; the margin is 800 - p, so it ends at 680. Hiding starts from margin
            // 680 and padding 120; the margin is 680 + 120 - p, so it returns to 800 as p falls to
            // 0.
            layoutParams.setMargins(0, distance > 0 ? baseMargin - padding : (int) (baseMargin - distance - padding), 0, 0);
        }
    }
}
