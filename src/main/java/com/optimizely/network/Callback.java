/*
 * Receives either a successful response or an integer failure code.
 */
package com.optimizely.network;

public interface Callback<T> {
    void onSuccess(T response);

    void onError(int statusCode);
}
