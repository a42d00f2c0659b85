/*
 * Defines a playable entry: its Resource, Poi and Deal objects plus availability and download
 * flags.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.resource.Resource;

public interface MediaItem {

    Resource getResourceItem();

    Poi getPoiItem();

    boolean isAvailable();

    boolean isDownloaded();

    Deal getIgpItem();
}
