/*
 * Contract for sending locally stored ratings to a server, with failures reported as IOException.
 */
package com.dordalix.sdk.rating.service;

import java.io.IOException;

public interface RatableService {
    void uploadRatings() throws IOException;
}
