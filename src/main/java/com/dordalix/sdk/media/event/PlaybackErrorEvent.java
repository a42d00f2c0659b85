/*
 * Media event carrying an ErrorType. When AudioPlayer sees one for its own item, it replaces its
 * delegate without playing the new one.
 */
package com.dordalix.sdk.media.event;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;

public class PlaybackErrorEvent extends MediaEvent {

    /**
     * DownloadTask reports NOT_ENOUGH_SPACE for a DownloadSizeException and DOWNLOAD_FAILED for
     * any other failure.
     */
    public enum ErrorType {
        UNKNOWN,
        DOWNLOAD_FAILED,
        NOT_ENOUGH_SPACE,
        PLAYER_ERROR
    }

    private final ErrorType errorType;

    public PlaybackErrorEvent(MediaItem media, MediaQueue.AdvanceMode state, ErrorType errorType) {
        super(media, state);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
