/*
 * Unchecked exception thrown by JsonEnvelopeFactory when an envelope's HMAC does not match its
 * payload; because it is a RuntimeException, it passes through converter read methods without
 * being declared.
 */
package com.dordalix.sdk.security;

public class EnvelopeTamperedException extends RuntimeException {

    public EnvelopeTamperedException() {
        super();
    }

    public EnvelopeTamperedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EnvelopeTamperedException(String detailMessage) {
        super(detailMessage);
    }

    public EnvelopeTamperedException(Throwable throwable) {
        super(throwable);
    }
}
