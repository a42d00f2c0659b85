package com.dordalix.sdk.mail;

import com.dordalix.sdk.bundle.TourBundle;

/**
 * Runnable task: a bundle is reported first, then run sends the share email.
 */
public interface TellFriendTask extends Runnable {
    void reportBundle(TourBundle bundle);

    enum ShareType {
        TOUR, BUNDLE
    };

}
