package com.dordalix.sdk.download;

/**
 * Singleton with no state or behaviour, reachable only through instance.
 */
public class DefaultCancelPolicy {

    public static final DefaultCancelPolicy instance = new DefaultCancelPolicy();

    private DefaultCancelPolicy() {
    }

}
