/*
 * Declaration order is a ranking: TimedLocation.supports compares these ordinals, so reordering
 * changes which types support which.
 */
package com.dordalix.sdk.location;

public enum LocationType {
    GARBAGE,
    TRIGGER,
    TRACKLOG
}
