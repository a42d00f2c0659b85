/*
 * Map bubble listener that adds highlighting to the inherited behaviour of opening on click.
 */
package com.dordalix.sdk.view;

import android.content.Context;
import android.view.View;

import com.dordalix.sdk.map.MapViewBinder;

/**
 * Click listener of the minimized info bubble on the map: it marks the media on the map, so it
 * stays picked out on return, then opens its info screen.
 */
public class MinimizedInfoClickListener extends MaximizedInfoClickListener {

    private final MapViewBinder mapView;

    public MinimizedInfoClickListener(Context context, MapViewBinder mapView) {
        super(context);
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v) {
        // The highlight is set before the info screen opens, and it is set even when the media has
        // no URI and nothing opens.
        if (getMedia() != null) {
            mapView.setHighlightedMedia(getMedia());
        }
        super.onClick(v);
    }
}
