/*
 * Wraps a set of rated ids and hands back the same set it was given.
 */
package com.dordalix.sdk.rating.events;

import java.util.Set;

public class RatedIdSet {
    private final Set<Long> ratedIds;

    public RatedIdSet(Set<Long> ratedIds) {
        this.ratedIds = ratedIds;
    }

    public Set<Long> getRatedIds() {
        return ratedIds;
    }
}
