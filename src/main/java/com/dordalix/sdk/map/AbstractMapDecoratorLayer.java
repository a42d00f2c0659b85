/*
 * Base overlay layer that sits above the map and tells it how much of its area this layer leaves
 * uncovered. On each layout it asks the subclass for that rectangle. When the rectangle has
 * changed and is non-empty, it posts the rectangle to the injected map view, keyed by the layer's
 * runtime class. Window focus controls event bus membership: gaining focus registers the layer as
 * a sticky subscriber and losing focus unregisters it. The isRegistered guard stops repeated focus
 * changes from registering or unregistering twice. The injected fields stay null until a subclass
 * runs injection.
 */
package com.dordalix.sdk.map;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.DisplayableMedia;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.resource.ResourceFactory;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

abstract class AbstractMapDecoratorLayer extends RelativeLayout {
    @Inject
    MediaQueue mediaQueue;
    @Inject
    EventBus eventBus;
    @Inject
    FragmentHelper fragmentHelper;
    @Inject
    ResourceFactory resourceFactory;
    @Inject
    GenericMapView genericMapView;
    @Inject
    DisplayableMediaFactory displayableMediaFactory;
    /**
     * Last rectangle seen by onLayout; null before the first layout, so the first pass always
     * counts as a change.
     */
    private Rect lastVisibleArea = null;

    public AbstractMapDecoratorLayer(Context context) {
        super(context);
    }

    public AbstractMapDecoratorLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractMapDecoratorLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected DisplayableMedia createDisplayable(final MediaItem mediaItem) {
        return displayableMediaFactory.create(mediaItem);
    }

    /**
     * Gives 0 for a null container or one that is INVISIBLE or GONE, so only a shown container
     * reduces the map area; a visible container 120 px high gives 120.
     */
    int getVisibleHeight(final View mediaContainer) {
        return mediaContainer != null && mediaContainer.getVisibility() == VISIBLE ? mediaContainer.getHeight() : 0;
    }

    protected void registerEventBus() {
        if (!isRegistered()) {
            // A sticky registration also delivers the most recent sticky event of each subscribed
            // type at once, so the layer catches up on state posted while it was unfocused.
            eventBus.registerSticky(this);
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            onFocused();
        } else {
            onUnfocused();
        }
    }

    protected void unregisterEventBus() {
        if (isRegistered()) {
            eventBus.unregister(this);
        }
    }

    private boolean isRegistered() {
        return eventBus.isRegistered(this);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        final Rect visibleMapArea = getVisibleMapArea();
        // Only tell the map about the visible area when it has actually changed
        if (lastVisibleArea == null || !lastVisibleArea.equals(visibleMapArea)) {
            lastVisibleArea = visibleMapArea;
            // An empty rectangle, such as one of zero height before measuring, is still stored but
            // not sent, so the map keeps its previous area until a non-empty one arrives.
            if (!lastVisibleArea.isEmpty()) {
                updateMapArea(visibleMapArea);
            }
        }
    }

    private void updateMapArea(final Rect visibleMapArea) {
        // Posting runs the update on the UI thread after the current layout pass instead of inside
        // it; the same Rect object is also held in lastVisibleArea.
        post(new Runnable() {
            @Override
            public void run() {
                // getClass() returns the concrete subclass, so each kind of layer reports its own
                // area under a separate key.
                genericMapView.setVisibleArea(getClass(), visibleMapArea);
            }
        });
    }

    void onFocused() {
        registerEventBus();
    }

    void onUnfocused() {
        unregisterEventBus();
    }

    /**
     * Subclasses return the part of this layer, in its own coordinates, where the map stays
     * visible.
     */
    abstract Rect getVisibleMapArea();
}
