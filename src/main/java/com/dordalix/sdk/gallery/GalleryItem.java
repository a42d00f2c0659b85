/*
 * Frame layout that shows one POI image with an optional title and a selection indicator. The
 * indicator is shown while the queued media belongs to this item's POI. bind stores the POI's URI,
 * loads the chosen image through the image provider, sets the title's visibility, and refreshes
 * the highlight. The item subscribes to the event bus only while it is attached and its window is
 * visible. Removed-media events re-check the highlight, and ReadyState clears it.
 */
package com.dordalix.sdk.gallery;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaRemovedEvent;
import com.dordalix.sdk.poi.Poi;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class GalleryItem extends FrameLayout {

    @Inject
    EventBus eventBus;

    @Inject
    ImageProvider imageProvider;

    @Inject
    MediaQueue mediaQueue;

    private ImageView thumbnail;

    private TextView titleView;

    private Uri uri;

    private GalleryBlock.LayoutType layoutType;

    private ImageView selectionIndicator;

    /**
     * Records whether this view is currently subscribed, so repeated callbacks do not register it
     * twice or unregister it when it is not registered.
     */
    private boolean registered = false;

    public GalleryItem(Context context) {
        super(context);
        initialize(context);
    }

    public GalleryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public GalleryItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        SdkInjectors.getInjector(context).inject(this);
        LayoutInflater.from(context).inflate(R.layout.gallery_item, this);
        titleView = (TextView) findViewById(R.id.gallery_item_title);
        thumbnail = (ImageView) findViewById(R.id.gallery_item_image);
        selectionIndicator = (ImageView) findViewById(R.id.gallery_item_selection_indicator);
    }

    public void bind(Poi poi, int position, boolean showTitleAndIndicator) {
        uri = poi.getUri();

        loadImage(poi, position);

        if (showTitleAndIndicator) {
            titleView.setText(poi.toString());
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
            selectionIndicator.setVisibility(GONE);
        }
        refreshActive();
    }

    private void loadImage(Poi poi, int position) {
        // Clears the old bitmap before the new load, so a rebound view does not keep showing the
        // previous POI's picture.
        thumbnail.setImageBitmap(null);

        // position is an index into the POI's image list and must be below the list's size.
        // GalleryBlock passes 0 or 1.
        String imageId = poi.getImages().get(position);
        imageProvider.loadImage(imageId, thumbnail);

    }

    public GalleryItem setLayoutType(GalleryBlock.LayoutType layoutType) {
        this.layoutType = layoutType;
        // Square and tall tiles cap the title at 180 and every other shape at 360.
        // TextView.setMaxWidth takes raw pixels, so these values are not scaled by density.
        boolean compact = this.layoutType == GalleryBlock.LayoutType.square || this.layoutType == GalleryBlock.LayoutType.tall;
        titleView.setMaxWidth(compact ? 180 : 360);
        return this;
    }

    public GalleryBlock.LayoutType getLayoutType() {
        return layoutType;
    }

    @Override
    protected void onAttachedToWindow() {
        // Subscribes only when both the view and its window are visible. If the window is hidden,
        // onWindowVisibilityChanged subscribes later.
        if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
            registerEventBus(true);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        registerEventBus(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Becoming visible also refreshes the highlight, because the queue may have changed while
        // the view was unsubscribed.
        if (visibility == VISIBLE) {
            registerEventBus(true);
            refreshActive();
        } else {
            registerEventBus(false);
        }
    }

    private void registerEventBus(boolean register) {
        if (registered != register) {
            if (register) {
                eventBus.register(this);
                registered = true;
            } else {
                eventBus.unregister(this);
                registered = false;
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            refreshActive();
        }
    }

    public void onEventMainThread(MediaRemovedEvent event) {
        refreshActive();
    }

    public void onEventMainThread(ReadyState state) {
        setActive(false);
    }

    /**
     * Untitled tiles are skipped, so their indicator stays hidden. A tile is active only when the
     * queued media has a POI whose URI equals the bound one. No media or no POI means inactive.
     */
    public void refreshActive() {
        if (isTitleVisible()) {
            MediaItem item = mediaQueue.current();
            Poi poi = item != null ? item.getPoiItem() : null;
            setActive(poi != null && poi.getUri().equals(uri));
        }
    }

    private boolean isTitleVisible() {
        return titleView.getVisibility() == VISIBLE;
    }

    /**
     * The indicator appears only while the title is active. Enabled, selected and focusable are
     * always set together.
     */
    private void setActive(boolean active) {
        titleView.setEnabled(active);
        titleView.setSelected(active);
        titleView.setFocusable(active);
        selectionIndicator.setVisibility(active ? VISIBLE : GONE);
    }
}
