package com.optimizely.network;

import a.e;
import a.t;
import a.w;
import a.y;
import a.z;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.optimizely.SdkLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class Downloader<T> {

    @NonNull
    public static final ResponseConverter<String> stringConverter = new ResponseConverter<String>() {
        @NonNull
        @Override
        public String convert(@NonNull z body) throws IOException {
            return body.e();
        }
    };
    @NonNull
    public static final ResponseConverter<byte[]> bytesConverter = new ResponseConverter<byte[]>() {
        @NonNull
        @Override
        public byte[] convert(@NonNull z body) throws IOException {
            return body.d();
        }
    };

    @NonNull
    private final SdkLogger logger;

    private final int timeoutMillis;
    @NonNull
    private final ResponseConverter<T> converter;

    public Downloader(@NonNull SdkLogger logger, int timeoutMillis, @NonNull ResponseConverter<T> converter) {
        super();
        this.logger = logger;
        this.timeoutMillis = timeoutMillis;
        this.converter = converter;
    }

    @NonNull
    public Pair<T, Integer> download(@NonNull t client, @NonNull String url) {
        // Builds a per-call client with the configured timeout and false passed to a(boolean),
        // leaving the shared client unchanged.
        return execute(client.x()
                .a(timeoutMillis, TimeUnit.MILLISECONDS)
                .a(false)
                .a(), url);
    }

    // Returns the converted body with -1 on success, otherwise null with an error code
    @NonNull
    public Pair<T, Integer> execute(@NonNull e.a client, @NonNull String url) {
        y response;
        z body = null;
        try {
            w request = new w.a().a(url).a();
            logger.logVerbose("OptimizelyNetworkUtil", "Executing request %s", request.a().toString());
            response = client.a(request).a();
            body = response.f();
            // Only a successful status reads and converts the body; any other status returns 3587
            // without reading it.
            if (response.c()) {
                return body != null
                        ? new Pair<>(converter.convert(body), -1)
                        : new Pair<>(null, 3737);
            } else {
                return new Pair<>(null, 3587);
            }
        } catch (final IOException ex) {
            logger.logIfEnabled(true, "OptimizelyNetworkUtil", "Unable to download file : %1$s", new Object[]{ex.getMessage()});
            // Each failure path returns a distinct code: 3586 for I/O errors, 3585 for a
            // SecurityException, 3737 for a successful response with no body.
            return new Pair<>(null, 3586);
        } catch (final SecurityException ex) {
            logger.logIfEnabled(true, "OptimizelyNetworkUtil", "Cannot download file, possibly INTERNET permission not available. Got exception: %1$s", new Object[]{ex.getLocalizedMessage()});
            return new Pair<>(null, 3585);
        } finally {
            // The body is closed in every path, including after conversion and after a failed
            // status, because it was taken before the status check.
            if (body != null) {
                body.close();
            }
        }
    }

    /**
     * Must return a non-null value and may throw IOException, which is reported as code 3586.
     */
    public interface ResponseConverter<T> {
        @NonNull
        T convert(z body) throws IOException;
    }
}
