package com.dordalix.sdk.bundle.event;

/**
 * Object to represent an event for a completed/failed bundle download operation.
 */
public class BundleResult {
    /**
     * Status of a download operation.
     */
    public enum Status {
        /**
         * Only completed makes isCompleted return true; every other value counts as not
         * successful.
         */
        completed, unknownError, notEnoughSpace, noNetworkError, canceled
    }

    private final String bundleId;
    private final Status status;
    /**
     * The unit is whatever the caller measured; nothing here converts it.
     */
    private final long duration;
    /**
     * May be null, and no getter exposes it.
     */
    private final Throwable error;

    /**
     * Constructor.
     *
     * @param bundleId the id of the affected bundle
     * @param status   download status of the operation
     * @param duration operation duration
     * @param error    Optional throwable with failure details
     */
    public BundleResult(String bundleId, Status status, long duration, Throwable error) {
        this.bundleId = bundleId;
        this.status = status;
        this.duration = duration;
        this.error = error;
    }

    /**
     * Get the operation status.
     *
     * @return status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Return the id of the affected bundle.
     *
     * @return bundle id
     */
    public String getBundleId() {
        return bundleId;
    }

    /**
     * Shortcut for determining whether the operation was successful.
     *
     * @return true, if the operation completed correctly; false otherwise
     */
    public boolean isCompleted() {
        return status == Status.completed;
    }

    /**
     * Return the operation duration.
     *
     * @return the duration
     */
    public long getDuration() {
        return duration;
    }
}
