/*
 * Compact info bubble for one media item: title, description, deal button, rating and an image
 * that cycles through the item's loaded bitmaps. The view is its own Runnable: on a main-looper
 * handler it sets the current frame every two seconds, and the loop is started or stopped when the
 * view or window visibility changes, on detach, on clear and on each new bitmap or model. setModel
 * resets the frame drawable and either binds the model, which starts image loading, or clears the
 * texts. Loaded bitmaps reach the view through a callback that drops results for a model no longer
 * shown.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.download.ImageLoadCallback;
import com.dordalix.sdk.fragment.ModelReceiver;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.deal.DealButton;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.model.PoiDisplayableMedia;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.rating.view.AcuRatingView;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.util.PermissionUtil;

import java.util.List;

import javax.inject.Inject;

public class MinimizedInfoView extends RelativeLayout implements ModelReceiver, Runnable {

    @Inject
    ImageProvider imageProvider;
    @Inject
    MapViewBinder mapView;
    @Inject
    TourAwareLockCheck lockCheck;
    private DisplayableMedia model;
    private ImageView bubbleImage;
    /**
     * Every loaded bitmap of the current model becomes one more frame; load failures are ignored.
     * Kept here, as the image loader holds its callback only weakly.
     */
    ImageLoadCallback loadCallback;
    private Drawable frameDrawable;
    private Handler handler;
    private TextView titleView;
    private TextView descView;
    private DealButton dealButton;
    private MaximizedInfoClickListener clickListener;
    private AcuRatingView ratingView;

    public MinimizedInfoView(Context context) {
        super(context);
        init();
    }

    public MinimizedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MinimizedInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Injection comes before the click listener is built because that listener takes the injected
     * mapView. The handler uses the main looper so run always touches views on the UI thread.
     */
    private void init() {
        if (!isInEditMode()) {
            SdkInjectors.getInjector(getContext()).inject(this);
        }

        handler = new Handler(Looper.getMainLooper());
        inflate(getContext(), R.layout.minimized_map_info_layout, this);
        setFocusable(false);
        setFocusableInTouchMode(false);
        bubbleImage = (ImageView) findViewById(R.id.bubble_image);
        titleView = (TextView) findViewById(R.id.bubble_title);
        descView = (TextView) findViewById(R.id.bubble_desc);
        clickListener = new MinimizedInfoClickListener(getContext(), mapView);
        setOnClickListener(clickListener);
        dealButton = (DealButton) findViewById(R.id.deal_button);
        ratingView = (AcuRatingView) findViewById(R.id.rating_view);

        if (model != null) {
            bindModel();
        }
    }

    /**
     * Pending runs are removed first so a repeated visible event cannot start a second two-second
     * loop; the loop restarts only when both the window and this view are visible.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        handler.removeCallbacks(this);
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            handler.post(this);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Changes of an ancestor's visibility are ignored here; only this view's own change
        // restarts or stops the loop.
        if (changedView == this) {
            handler.removeCallbacks(this);
            if (getWindowVisibility() == VISIBLE && visibility == VISIBLE) {
                handler.post(this);
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    private void loadFrames() {
        List<Resource> iconResources = model.getResources();
        if (!iconResources.isEmpty()) {
            // Captured so late bitmaps can be matched to the model that requested them; after
            // setModel switches models, the identity check fails and the bitmap is dropped.
            final DisplayableMedia loadingModel = model;
            loadCallback = new BitmapLoadCallback() {
                @Override
                protected void onBitmapLoaded(Bitmap bitmap) {
                    if (loadingModel == model) {
                        addFrame(bitmap);
                    }
                }
            };
            // One load per resource; every successful bitmap adds a frame, so frame order follows
            // the order the callbacks arrive.
            for (Resource resource : iconResources) {
                imageProvider.loadImage(resource, loadCallback);
            }
        } else {
            // With no image resources the static icon is used, but only for a positive resource
            // id; otherwise frameDrawable stays null from setModel and run shows no image.
            int resId = model.getIconResId();
            if (resId > 0) {
                frameDrawable = getResources().getDrawable(resId);
            }
        }
    }

    private void addFrame(Bitmap bitmap) {
        // A single icon drawable is discarded on the first bitmap; later bitmaps append to the
        // same animation. The 2000 ms duration matches the run loop, though the frame shown is
        // chosen by currentFrame.
        if (!(frameDrawable instanceof AnimationDrawable)) {
            frameDrawable = new AnimationDrawable();
        }
        ((AnimationDrawable) frameDrawable).addFrame(new BitmapDrawable(getResources(), bitmap), 2000);
        // Restarts the loop so the new frame can show at once instead of after the current delay.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    private void bindModel() {
        Deal deal = model.getIgpItem();
        dealButton.setDeal(deal);
        titleView.setText(model.getTitle());
        // With no deal description, a featured model shows the rating and a plain one shows the
        // description; with a deal description both stay hidden.
        descView.setVisibility(deal.hasDescription() || model.isFeatured() ? GONE : VISIBLE);
        String desc = model.getSubtitle();
        // Locked POIs only show a shortened description
        if (model instanceof PoiDisplayableMedia && !lockCheck.isUnlocked(model.getPoiItem())) {
            desc = PermissionUtil.truncate(desc, 0.3f, 40);
        }
        descView.setText(desc);
        ratingView.setVisibility(deal.hasDescription() || !model.isFeatured() ? GONE : VISIBLE);
        // The rating view gets the model's sort order as its count.
        ratingView.setRatingAndCount(model.getRating(), model.getSortOrder());
        loadFrames();
        clickListener.setMedia(model);
        // Restarted after binding so the first frame or icon appears immediately.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void setModel(DisplayableMedia model) {
        this.model = model;
        // Cleared before binding so an icon or frames from the previous model are never shown with
        // the new one; pending loads for the old model are dropped by the callback's model check.
        frameDrawable = null;
        if (null != model) {
            bindModel();
        } else {
            clear();
        }
    }

    public void clear() {
        // Stops the frame loop; a later visibility change can post it again.
        handler.removeCallbacks(this);
        dealButton.setDeal(null);
        titleView.setText("");
        clickListener.setMedia((DisplayableMedia) null);
        descView.setText("");
    }

    @Override
    public void run() {
        bubbleImage.setImageDrawable(getFrame());
        // Re-posts itself, so the loop runs until removeCallbacks is called.
        handler.postDelayed(this, 2000);
    }

    private Drawable getFrame() {
        return frameDrawable instanceof AnimationDrawable
                ? currentFrame((AnimationDrawable) frameDrawable) : frameDrawable;
    }

    // Each frame is shown for two seconds, cycling through all loaded frames
    private Drawable currentFrame(AnimationDrawable animationDrawable) {
        // E.g. at 7,500 ms with three frames: 7500 / 2000 = 3, and 3 % 3 = 0, so frame 0. The
        // count is never zero, since an animation is only created in addFrame right before its
        // first frame is added. Views sharing the clock switch frames at the same moments.
        int frame = (int) (System.currentTimeMillis() / 2000 % animationDrawable.getNumberOfFrames());
        return animationDrawable.getFrame(frame);
    }

    /**
     * Inner class so subclasses can read the view's current model; the final two-argument method
     * drops the resource and forwards only the bitmap.
     */
    abstract class BitmapLoadCallback implements ImageLoadCallback {

        @Override
        public final void onBitmapLoaded(Resource resource, Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        protected abstract void onBitmapLoaded(Bitmap bitmap);


        @Override
        public void onLoadFailed(Resource resource) {

        }
    }
}
