/*
 * Lets callers catch content-related upload failures apart from other UploadException cases.
 */
package hu.belmevo.feed;

/**
 * The feed item is too short or holds no content worth sharing.
 */
public class InsufficientContentException extends UploadException {

    public InsufficientContentException(String message) {
        super(message);
    }
}
