/*
 * Stand-in for the Optimizely SDK's feature flag manager (classic Android SDK, not available).
 * The stand-in service runs no experiments, so no variation sets a flag: every flag reads as the
 * default its caller gives.
 */
package com.optimizely.value;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.EditorListener;
import com.optimizely.OptimizelySdk;

public class FeatureManager implements ValueProvider {

    @Nullable
    private EditorListener editorModule;

    public FeatureManager(@NonNull OptimizelySdk sdk) {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T> ConfigValue<T> getFlag(@NonNull String name, @NonNull T defaultValue,
                                      @Nullable ConfigValue.ValueChangeListener<T> listener) {
        return new ConfigValue<>(name, defaultValue, this, (Class<T>) defaultValue.getClass());
    }

    @Override
    public <T> T getValue(@NonNull String key, @NonNull T defaultValue, @NonNull Class<T> type) {
        return defaultValue;
    }

    public void setEditorModule(@NonNull EditorListener editorModule) {
        this.editorModule = editorModule;
    }

    public void onStaticFieldsScanned() {
    }
}
