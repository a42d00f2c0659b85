/*
 * Implements the network wrapper over HttpURLConnection. openConnection builds a connection with a
 * five-second connect timeout, and fetchVersion and upload build on it, each disconnecting in a
 * finally block. A resource's version comes from its ETag header, or from Last-Modified when no
 * ETag is sent. An upload streams a file, read through the FileSystem, as a PUT body. It is
 * rejected if the status is not 200 or, for URLs containing belmevo, if the response headers don't
 * name the expected server. JSON parsing is handed to Jackson, which opens the URL itself.
 */
package com.dordalix.sdk.network;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.file.FileSystem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public class NetworkProxyImpl implements NetworkProxy {
    private final JsonFactory jsonFactory;
    private final FileSystem fileStore;

    @Inject
    public NetworkProxyImpl(JsonFactory jsonFactory, FileSystem fileStore) {
        this.jsonFactory = jsonFactory;
        this.fileStore = fileStore;
    }


    @Override
    public HttpURLConnection openConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Only the connect timeout is set, in milliseconds; reads get no timeout here.
        connection.setConnectTimeout(5000);
        return connection;
    }

    @Override
    public String fetchVersion(String urlSpec) throws IOException {

        HttpURLConnection connection = openConnection(urlSpec);
        try {
            // HEAD fetches headers without a body, and it must be set before readVersion, whose
            // first getHeaderField call sends the request.
            connection.setRequestMethod("HEAD");
            return readVersion(connection);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public String readVersion(HttpURLConnection connection) {
        // Returns null when neither header is present; a server that sends only Last-Modified
        // yields that date string as the version.
        String version = connection.getHeaderField("ETag");

        if (version == null)
            version = connection.getHeaderField("Last-Modified");
        return version;
    }

    @Override
    public void upload(String urlSpec, File file) throws IOException {
        HttpURLConnection connection = openConnection(urlSpec);

        try {
            connection.setRequestProperty("Content-Type", "binary/octet-stream");
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.connect();

            OutputStream out = connection.getOutputStream();
            try {
                InputStream in = new BufferedInputStream(fileStore.openInputStream(file));
                try {
                    byte[] buffer = new byte[1024];
                    int nRead;
                    // Copies the file in chunks of up to 1024 bytes; read returns -1 at end of
                    // stream, which ends the loop.
                    while ((nRead = in.read(buffer)) > 0) {
                        out.write(buffer, 0, nRead);
                    }

                } finally {
                    in.close();
                }

            } finally {
                out.close();
            }

            // Reading the status after the body stream is closed completes the request.
            int status = connection.getResponseCode();

            // The server check runs before the status check, so a wrong server is reported even
            // when the status is 200.
            verifyServer(urlSpec, connection);

            if (HttpURLConnection.HTTP_OK != status)
                throw new IOException("Failed to put " + file.getAbsolutePath() + " to " + urlSpec + " status " + status);

        } finally {
            connection.disconnect();
        }
    }

    @Override
    public JsonParser openParser(String urlSpec) throws IOException {
        URL url = new URL(urlSpec);
        // Jackson opens and reads the URL itself, without the timeout set in openConnection.
        return jsonFactory.createParser(url);
    }

    @Override
    public void verifyServer(String urlSpec, HttpURLConnection connection) throws IOException {
        // This is a substring match on the whole URL, so a path or query containing belmevo
        // also triggers the check.
        if (urlSpec.contains("belmevo") && !isBelmevoResponse(connection))
                throw new IOException("Response not from belmevo");
    }

    private boolean isBelmevoResponse(HttpURLConnection connection) {
        return headerMatches(connection, "Server", "AmazonS3")
                || headerMatches(connection, "X-Pg-Server", "BelmeVo");
    }

    private boolean headerMatches(HttpURLConnection connection, String headerName, String expectedValue) {
        return ObjectUtils.nullSafeEquals(connection.getHeaderField(headerName), expectedValue);
    }

}
