package com.dordalix.sdk.download;

/**
 * Singleton with no state or behaviour, reachable only through instance.
 */
public class DefaultProgressPolicy {

    public static final DefaultProgressPolicy instance = new DefaultProgressPolicy();

    private DefaultProgressPolicy() {
    }

}
