/*
 * A typed handle for one configuration entry: each call to get asks the ValueProvider for the key
 * with its default and expected type, so the result follows the provider's current data.
 */
package com.optimizely.value;

import android.support.annotation.NonNull;

public class ConfigValue<T> {

    /**
     * Callback for observers of a key, receiving the key and its new non-null value.
     */
    public interface ValueChangeListener<T> {
        void onChanged(String key, @NonNull T variation);
    }

    @NonNull
    private final String key;

    @NonNull
    private final T defaultValue;

    @NonNull
    private final ValueProvider provider;

    @NonNull
    private Class<T> type;

    @NonNull
    public T get() {
        try {
            return provider.getValue(key, defaultValue, type);
        } catch (ClassCastException ignore) {
            // The user has specified the wrong type.
            // We will return the default value.
            return defaultValue;
        }
    }

    protected ConfigValue(@NonNull String key, @NonNull T defaultValue,
                          @NonNull ValueProvider provider, @NonNull Class<T> type) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.provider = provider;
        this.type = type;
    }
}
