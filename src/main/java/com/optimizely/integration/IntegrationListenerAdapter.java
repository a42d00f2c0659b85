/*
 * No-op implementation of IntegrationListener, so subclasses override only the hooks they need;
 * onDataReady forwards to handleData, which does nothing unless overridden.
 */
package com.optimizely.integration;

import java.util.List;

public class IntegrationListenerAdapter implements IntegrationListener
{
    @Override
    public void onStart()
    {

    }

    @Override
    public void onDataReady(final IntegrationEvent data)
    {
        handleData(data);
    }

    /**
     * Override point reached only through onDataReady; the default ignores the data.
     */
    public void handleData(IntegrationEvent data) { }

    @Override
    public void onError(final String message)
    {

    }

    @Override
    public void onEventTracked(final String message, final List<IntegrationEvent> events)
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void onDestroy()
    {

    }

}
