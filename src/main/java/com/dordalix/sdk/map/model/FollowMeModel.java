/*
 * Exposes a follow-me flag that can be set, read or flipped.
 */
package com.dordalix.sdk.map.model;

public interface FollowMeModel {

    void setFollowMe(boolean value);

    boolean isFollowing();

    void toggleFollowMe();
}
