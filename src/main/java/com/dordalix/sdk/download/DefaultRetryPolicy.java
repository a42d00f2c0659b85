package com.dordalix.sdk.download;

/**
 * Singleton with no state or behaviour, reachable only through instance.
 */
public class DefaultRetryPolicy {

    public static final DefaultRetryPolicy instance = new DefaultRetryPolicy();

    private DefaultRetryPolicy() {
    }

}
