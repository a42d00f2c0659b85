/*
 * Checked exception thrown by the API methods. It carries an ErrorType category and an optional
 * HTTP status, which ViatorImpl leaves null for network and unknown failures.
 */
package com.dordalix.viatorsdk;

public class ViatorException extends Exception {
    public enum ErrorType {VALIDATION, EXCEPTION, HTTP, NETWORK, UNKNOWN, REQUEST_RATE_EXCEEDED}

    public ViatorException(ErrorType errorType, String message, Integer httpStatus) {
        super(message);
        this.errorType = errorType;
        this.httpStatus = httpStatus;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public Integer getHttpStatus() {
        return httpStatus;
    }

    private final ErrorType errorType;
    private final Integer httpStatus;
}
