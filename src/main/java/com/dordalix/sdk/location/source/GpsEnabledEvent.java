/*
 * Immutable event holding whether GPS is enabled; GpsStatusButtonController reads it from its
 * event bus to update its button.
 */
package com.dordalix.sdk.location.source;

public class GpsEnabledEvent {

    private final boolean enabled;

    public GpsEnabledEvent(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
