package com.dordalix.sdk.download;

/**
 * Object identified by a string key.
 */
public interface Keyed {

    /**
     * @return the key of this object
     */
    String getKey();

}
