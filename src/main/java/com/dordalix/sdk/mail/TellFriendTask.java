/*
 * Runnable share task that is set up from a bundle; ShareType names the kind of content being
 * shared.
 */
package com.dordalix.sdk.mail;

import com.dordalix.sdk.bundle.Bundle2;

public interface TellFriendTask extends Runnable {
    void reportBundle(Bundle2 bundle);

    enum ShareType {
        TOUR, BUNDLE
    };

}
