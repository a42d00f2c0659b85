/*
 * Keeps one follow-me flag in an AtomicBoolean and posts a Toggle carrying the new value on the
 * event bus whenever the flag really changes. Both setFollowMe and toggleFollowMe go through
 * updateFollowing, which applies the change with a single compare-and-set.
 */
package com.dordalix.sdk.map.model;

import com.dordalix.sdk.map.value.Toggle;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FollowMeModelImpl implements FollowMeModel {
    private final EventBus eventBus;
    private final AtomicBoolean following = new AtomicBoolean();

    @Inject
    public FollowMeModelImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void setFollowMe(boolean value) {
        // Expects the opposite of the requested value: setFollowMe(true) while already true fails
        // the compare-and-set, so no Toggle is posted.
        updateFollowing(!value, value);
    }

    @Override
    public boolean isFollowing() {
        return following.get();
    }

    @Override
    public void toggleFollowMe() {
        // Read and swap are separate steps; if another thread flips the flag in between, the
        // compare-and-set fails and this toggle is dropped.
        boolean old = isFollowing();
        updateFollowing(old, !old);
    }

    private void updateFollowing(boolean oldValue, boolean newValue) {
        Toggle toggle = new Toggle(newValue);

        // If the CAS fails, it's because the value has been updated already; don't duplicate
        // event.
        if (this.following.compareAndSet(oldValue, newValue)) {
            eventBus.post(toggle);
        }
    }
}
