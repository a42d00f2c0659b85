/*
 * Holds a progress value and label text; MapDownloadIndicator shows the text only while progress
 * is below 100.
 */
package com.dordalix.sdk.download.map;

public class MapDownloadProgressEvent {
    private final String text;
    private final int progress;

    public MapDownloadProgressEvent(String text, int progress) {
        this.text = text;
        this.progress = progress;
    }

    public String getText() {
        return text;
    }

    public int getProgress() {
        return progress;
    }
}
