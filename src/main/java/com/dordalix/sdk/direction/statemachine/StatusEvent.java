/*
 * Payload of the status-changed message (8); MinimizeState toggles the panel only when isActive is
 * true and isEnabled is false.
 */
package com.dordalix.sdk.direction.statemachine;

public class StatusEvent {
    private boolean enabled;
    private boolean active;

    public StatusEvent(boolean active, boolean enabled) {
        this.enabled = active;
        this.active = enabled;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
