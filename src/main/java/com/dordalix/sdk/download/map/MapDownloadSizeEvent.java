package com.dordalix.sdk.download.map;

/**
 * Carries a size with no getter; MapDownloadIndicator hides itself on any such event.
 */
public class MapDownloadSizeEvent {
    private final long size;

    public MapDownloadSizeEvent(long size) {
        this.size = size;
    }
}
