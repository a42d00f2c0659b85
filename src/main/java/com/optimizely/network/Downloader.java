/*
 * Fetches a URL over OkHttp and turns the body into a typed value through a pluggable converter,
 * with string and byte converters supplied. download derives a per-call client from a shared one
 * and hands it to execute, which performs the blocking request. The outcome is a pair: the
 * converted value with -1, or null with a distinct code for a missing body, a non-success status,
 * an I/O failure or a security exception.
 */
package com.optimizely.network;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.optimizely.OptimizelySdk;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class Downloader<T> {

    /**
     * Reads the whole body into memory as text, so it suits small responses.
     */
    @NonNull
    public static final ResponseConverter<String> stringConverter = new ResponseConverter<String>() {
        @NonNull
        @Override
        public String convert(@NonNull ResponseBody body) throws IOException {
            return body.string();
        }
    };
    @NonNull
    public static final ResponseConverter<byte[]> bytesConverter = new ResponseConverter<byte[]>() {
        @NonNull
        @Override
        public byte[] convert(@NonNull ResponseBody body) throws IOException {
            return body.bytes();
        }
    };

    @NonNull
    private final OptimizelySdk logger;

    /**
     * Only download applies this, as the connect timeout; execute ignores it.
     */
    private final int timeoutMillis;
    @NonNull
    private final ResponseConverter<T> converter;

    public Downloader(@NonNull OptimizelySdk logger, int timeoutMillis, @NonNull ResponseConverter<T> converter) {
        super();
        this.logger = logger;
        this.timeoutMillis = timeoutMillis;
        this.converter = converter;
    }

    @NonNull
    public Pair<T, Integer> download(@NonNull OkHttpClient client, @NonNull String url) {
        // Builds a per-call client with the configured timeout and no retry on connection failure,
        // leaving the shared client unchanged.
        return execute(client.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build(), url);
    }

    // Returns the converted body with -1 on success, otherwise null with an error code
    @NonNull
    public Pair<T, Integer> execute(@NonNull Call.Factory client, @NonNull String url) {
        Response response;
        ResponseBody body = null;
        try {
            Request request = new Request.Builder().url(url).build();
            logger.logVerbose("OptimizelyNetworkUtil", "Executing request %s", request.url().toString());
            // Synchronous call: the thread blocks until the response arrives or an exception is
            // thrown.
            response = client.newCall(request).execute();
            body = response.body();
            // isSuccessful is true only for statuses 200 to 299, so a 404, for example, takes the
            // else branch.
            if (response.isSuccessful()) {
                return body != null
                        ? new Pair<>(converter.convert(body), -1)
                        : new Pair<>(null, 3737);
            } else {
                return new Pair<>(null, 3587);
            }
        } catch (final IOException ex) {
            logger.logIfEnabled(true, "OptimizelyNetworkUtil", "Unable to download file : %1$s", new Object[]{ex.getMessage()});
            return new Pair<>(null, 3586);
        } catch (final SecurityException ex) {
            logger.logIfEnabled(true, "OptimizelyNetworkUtil", "Cannot download file, possibly INTERNET permission not available. Got exception: %1$s", new Object[]{ex.getLocalizedMessage()});
            return new Pair<>(null, 3585);
        } finally {
            // body stays null when the call failed before a response, so only a received body is
            // closed; closing it here releases the response on every return path, including failed
            // statuses and converter errors.
            if (body != null) {
                body.close();
            }
        }
    }

    /**
     * Called only for a successful response that has a non-null body.
     */
    public interface ResponseConverter<T> {
        @NonNull
        T convert(ResponseBody body) throws IOException;
    }
}
