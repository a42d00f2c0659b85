/*
 * Logs each outgoing request to the Android debug log, together with its body as text when it has
 * one. It then passes the request on unchanged.
 */
package com.optimizely.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.support.annotation.NonNull;
import android.util.Log;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;

public class NetworkDebugInterceptor implements Interceptor {

    private static final String TAG = "OptimizelyNetworkDebug";

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request != null) {
            Log.d(TAG, request.toString());
            final RequestBody requestBody = request.body();
            if (requestBody != null) {
                // The body is copied into a buffer and decoded with the platform default charset;
                // if the copy fails, only the body log is skipped and the request still proceeds.
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                    Log.d(TAG, buffer.readString(Charset.defaultCharset()));
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return chain.proceed(request);
    }
}
