/*
 * Builds MediaQueueImpl for injection from four providers and resolves each one on every get()
 * call. Unlike the other factories here, it runs no members injector.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.vibrate.VibrateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaQueueImpl_Factory implements Factory<MediaQueueImpl> {
    private final Provider<CompositePlayer> compositePlayerProvider;
    private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
    private final Provider<ResourceFactory> resourceManagerProvider;
    private final Provider<VibrateHelper> vibratorProvider;

    public MediaQueueImpl_Factory(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<CompositePlayer> compositePlayerProvider, Provider<VibrateHelper> vibratorProvider, Provider<ResourceFactory> resourceManagerProvider) {
        // Asserts are checked only when assertions are enabled; otherwise a null provider fails at
        // the first get().
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert compositePlayerProvider != null;
        this.compositePlayerProvider = compositePlayerProvider;
        assert vibratorProvider != null;
        this.vibratorProvider = vibratorProvider;
        assert resourceManagerProvider != null;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public MediaQueueImpl get() {
        // Each call constructs a new instance, which registers itself on the bus and posts its
        // initial sticky event.
        return new MediaQueueImpl(this.eventBusProvider.get(), this.compositePlayerProvider.get(), this.vibratorProvider.get(), this.resourceManagerProvider.get());
    }

    public static Factory<MediaQueueImpl> create(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<CompositePlayer> compositePlayerProvider, Provider<VibrateHelper> vibratorProvider, Provider<ResourceFactory> resourceManagerProvider) {
        return new MediaQueueImpl_Factory(eventBusProvider, compositePlayerProvider, vibratorProvider, resourceManagerProvider);
    }
}
