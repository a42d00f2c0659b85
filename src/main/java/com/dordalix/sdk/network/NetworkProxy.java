package com.dordalix.sdk.network;

import com.fasterxml.jackson.core.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * A wrapper around the Java URL networking
 */
public interface NetworkProxy {

    /**
     * uploads the file to the url
     *
     * @param urlSpec of the target location
     * @param file    to upload
     * @throws IOException on failure
     */
    void upload(String urlSpec, File file) throws IOException;

    /**
     * Creates a JSON Parser for the URL spec.
     */
    JsonParser openParser(String urlSpec) throws IOException;

    /**
     * Opens a connection to the supplied Url using normal Java network library.
     */
    public HttpURLConnection openConnection(String urlString) throws IOException;

    /**
     * Gets the version of the resource specified
     *
     * @return The version of the resource or null
     */
    String fetchVersion(String urlSpec) throws IOException;

    /**
     * Returns the ETag header, or Last-Modified when there is no ETag, or null when neither header
     * is present.
     */
    String readVersion(HttpURLConnection connection);

    /**
     * Throws IOException when the URL names belmevo but the response headers don't identify
     * the expected server.
     */
    void verifyServer(String urlSpec, HttpURLConnection connection) throws IOException;

}
