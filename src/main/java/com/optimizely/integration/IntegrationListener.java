/*
 * Callback contract with six hooks for start, arriving data, errors, tracked events, stop and
 * destroy.
 */
package com.optimizely.integration;

import java.util.List;

public interface IntegrationListener
{
    void onStart();

    void onDataReady(IntegrationEvent data);

    void onError(String message);

    void onEventTracked(String message, List<IntegrationEvent> events);

    void onStop();

    void onDestroy();
}
