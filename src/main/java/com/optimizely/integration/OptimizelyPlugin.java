/*
 * Contract a plugin class meets to be created by reflection and handed to the SDK's goal tracker:
 * it names itself, may report experiment, variation, metric, audience, activity and view names,
 * may supply lifecycle callbacks and a listener, and is initialized with the SDK and raw JSON.
 */
package com.optimizely.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.JSON.OptimizelyView;
import com.optimizely.OptimizelySdk;

import java.util.List;

import org.json.JSONObject;

public interface OptimizelyPlugin
{
    @NonNull String getName();

    @Nullable
    List<String> getExperimentNames();

    @Nullable
    List<String> getVariationNames();

    @Nullable
    List<String> getMetricNames(Context context);

    @Nullable
    List<String> getAudienceNames();

    @Nullable
    List<String> getActivityNames();

    @Nullable
    List<OptimizelyView> getViewsForScreen(@NonNull final Activity activity, @NonNull final String screenName);

    @Nullable
    Application.ActivityLifecycleCallbacks getLifecycleCallbacks();

    @Nullable
    IntegrationListener getListener();

    void reset();

    boolean trackEvent(@NonNull final String event, @NonNull final JSONObject data);

    boolean initialize(final OptimizelySdk sdk, final JSONObject rawData);

    /**
     * The return type is Object rather than T, so callers cast the result; the default is passed
     * through the same type parameter as desiredClass.
     */
    @Nullable
    <T> Object getValue(Class<T> desiredClass, String property, @Nullable T defaultValue);
}
