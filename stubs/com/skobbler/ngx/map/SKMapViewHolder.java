/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the layout view that holds a map view.
 * Its surface counts as created while the holder is attached to a window and not paused; the
 * surface listener hears of each creation (pausing loses the surface unless the map view keeps
 * its context on pause).
 */
package com.skobbler.ngx.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SKMapViewHolder extends FrameLayout {

    private final SKMapSurfaceView mapSurfaceView;

    private SKMapSurfaceListener mapSurfaceListener;

    private boolean paused;

    private boolean surfaceCreated;

    public SKMapViewHolder(Context context) {
        this(context, null);
    }

    public SKMapViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapSurfaceView = new SKMapSurfaceView(context);
        addView(mapSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SKMapSurfaceView getMapSurfaceView() {
        return mapSurfaceView;
    }

    public void setMapSurfaceListener(SKMapSurfaceListener mapSurfaceListener) {
        this.mapSurfaceListener = mapSurfaceListener;
        mapSurfaceView.setMapSurfaceListener(mapSurfaceListener);
        createSurfaceWhenShown();
    }

    public void onResume() {
        paused = false;
        createSurfaceWhenShown();
    }

    public void onPause() {
        paused = true;
        if (!mapSurfaceView.isPreserveEGLContextOnPause()) {
            surfaceCreated = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createSurfaceWhenShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        surfaceCreated = false;
        super.onDetachedFromWindow();
    }

    private void createSurfaceWhenShown() {
        if (mapSurfaceListener != null && !paused && !surfaceCreated && isAttachedToWindow()) {
            surfaceCreated = true;
            mapSurfaceListener.onSurfaceCreated(this);
        }
    }
}
