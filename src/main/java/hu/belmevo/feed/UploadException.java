/*
 * Checked exception for a failed feed upload, carrying just a message.
 */
package hu.belmevo.feed;

/**
 * A feed item could not be uploaded.
 */
public class UploadException extends Exception {

    public UploadException(String message) {
        super(message);
    }
}
