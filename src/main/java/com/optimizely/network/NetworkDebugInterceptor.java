package com.optimizely.network;

import a.r;
import a.w;
import a.x;
import a.y;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import b.c;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Logs each outgoing request and its body at debug level before passing it on unchanged.
 */
public class NetworkDebugInterceptor implements r {

    private static final String TAG = "OptimizelyNetworkDebug";

    @Nullable
    @Override
    public y a(@NonNull r.a chain) {
        w request = chain.a();
        if (request != null) {
            Log.d(TAG, request.toString());
            final x requestBody = request.d();
            if (requestBody != null) {
                // The body is written into a separate buffer only for logging, so any exception
                // while reading it is ignored and the request still proceeds.
                c buffer = new c();
                try {
                    requestBody.a(buffer);
                    Log.d(TAG, buffer.a(Charset.defaultCharset()));
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        try {
            // An IOException from the rest of the chain is swallowed here and the call yields null
            // instead of a response.
            return chain.a(request);
        } catch (IOException e) {
            return null;
        }
    }
}
