/*
 * Stand-in for the Optimizely SDK's experiment info for integrations (classic Android SDK, not
 * available).
 */
package com.optimizely.integration;

public class IntegrationInfo
{
    public final boolean active;
    public final String state;

    public IntegrationInfo(boolean active, String state)
    {
        this.active = active;
        this.state = state;
    }
}
