/*
 * Overlay layer for the maximized map that shows a media bar and an info fragment above the map.
 * It reports the area above the bar as the visible map. Each MediaIndexEvent from the event bus
 * re-evaluates whether the bar should show. It then builds a displayable from the event's media
 * item and passes it to the info fragment, hiding the fragment when no displayable results. Focus
 * changes attach or detach the fragment before the inherited bus registration or unregistration
 * runs.
 */
package com.dordalix.sdk.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.MaximizedInfoViewFragment;
import com.dordalix.sdk.fragment.ModelReceiver;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.model.DisplayableMedia;

public class MaximizedMapDecoratorLayer extends AbstractMapDecoratorLayer {
    private View mediaContainer;
    private ModelReceiver infoView;

    public MaximizedMapDecoratorLayer(Context context) {
        super(context);
        initView();
    }

    public MaximizedMapDecoratorLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaximizedMapDecoratorLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout editor has no injector, so injection is skipped there.
        if (!isInEditMode()) {
            SdkInjectors.getInjector(getContext()).inject(this);
        }
        // The overlay layout is added as children of this view, which is why findViewById can
        // locate the media container right after.
        inflate(getContext(), R.layout.maximized_map_overlay, this);
        mediaContainer = findViewById(R.id.map_media_maximized);
        attachInfoView();
    }

    private void attachInfoView() {
        // An existing fragment is reused and reattached, so a repeated call on focus does not
        // create a second one.
        final Fragment fragment = fragmentHelper.findFragmentById(R.id.maximized_infoView);
        if (fragment == null) {
            infoView = new MaximizedInfoViewFragment();
            fragmentHelper.replaceFragment(R.id.maximized_infoView, (Fragment) infoView);
        } else {
            infoView = (ModelReceiver) fragment;
            fragmentHelper.attachFragment(fragment);
        }
    }

    @Override
    protected void onFocused() {
        // The fragment is attached before the sticky registration, because registration can
        // deliver a MediaIndexEvent at once, and showMedia needs infoView set.
        attachInfoView();
        super.onFocused();
    }

    @Override
    protected void onUnfocused() {
        detachInfoView();
        super.onUnfocused();
    }

    private void detachInfoView() {
        // The context must be an Activity or this cast throws; detaching is skipped once the
        // activity is finishing.
        if (!((Activity) getContext()).isFinishing()) {
            fragmentHelper.detachFragment((Fragment) infoView);
        }
    }

    @Override
    public Rect getVisibleMapArea() {
        // Example: a 1000 px high layer with a visible 200 px media container gives Rect(0, 0,
        // width, 800); with the container GONE it gives the full 1000.
        final int height = getHeight() - getVisibleHeight(mediaContainer);
        return new Rect(0, 0, getWidth(), height);
    }

    /**
     * The MainThread suffix makes EventBus deliver this on the UI thread, which is required
     * because it changes view visibility.
     */
    public void onEventMainThread(final MediaIndexEvent mediaIndexEvent) {
        updateMediaContainerVisibility();
        final MediaItem displayableItem = mediaIndexEvent.getMedia();
        showMedia(displayableItem);
    }

    protected void updateMediaContainerVisibility() {
        final MediaItem item = mediaQueue.current();
        // Show the media bar when the current item is available or more items are queued
        final boolean hasMedia = item != null && (item.isAvailable() || mediaQueue.size() > 1);
        mediaContainer.setVisibility(hasMedia ? View.VISIBLE : View.GONE);
    }

    protected void showMedia(final MediaItem displayableItem) {
        final DisplayableMedia displayableMedia = createDisplayable(displayableItem);

        // A null displayable hides the fragment, but setModel still runs with null so the fragment
        // drops the old model.
        if (displayableMedia == null) {
            fragmentHelper.hideFragment((Fragment) infoView);
        } else {
            fragmentHelper.showFragment((Fragment) infoView);
        }
        infoView.setModel(displayableMedia);
    }
}
