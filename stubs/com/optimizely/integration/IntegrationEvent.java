/*
 * Stand-in for the Optimizely SDK's integration event (classic Android SDK, not available): the
 * experiment and variation a conversion is reported under to integrations.
 */
package com.optimizely.integration;

public class IntegrationEvent
{
    public final String experimentId;
    public final String variationId;

    public IntegrationEvent(String experimentId, String variationId)
    {
        this.experimentId = experimentId;
        this.variationId = variationId;
    }
}
