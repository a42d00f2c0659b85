/*
 * Reports a failed HTTP response as an IOException, carrying its status code and body. The message
 * shows only the code, e.g. "HTTP 404".
 */
package com.dordalix.sdk.download.error;

import java.io.IOException;

public class HttpStatusException extends IOException {
    private final int statusCode;
    private final String body;

    public HttpStatusException(int statusCode, String body) {
        super("HTTP "+statusCode);
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
