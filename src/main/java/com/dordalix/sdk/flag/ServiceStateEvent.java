/*
 * Immutable event that carries one flag telling whether the service is enabled or disabled.
 */
package com.dordalix.sdk.flag;

public class ServiceStateEvent {
    final boolean enabled;

    public ServiceStateEvent(boolean enabled) {
        super();

        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
