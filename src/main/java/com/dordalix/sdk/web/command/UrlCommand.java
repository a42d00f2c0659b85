package com.dordalix.sdk.web.command;

/**
 * Command to handle a URL.
 */

public interface UrlCommand {

    /**
     * Handles the URL.
     * @param url The URL to handle.
     */
    void handleUrl(String url);

}
