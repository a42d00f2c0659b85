/*
 * Builds PrefetchQueueImpl for injection and then applies the members injector to it. The download
 * factory, executor and event bus are resolved on each get(), while the dispatcher provider is
 * passed through unresolved.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.media.event.MediaEventDispatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PrefetchQueueImpl_Factory implements Factory<PrefetchQueueImpl> {
    private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
    private final Provider<DownloadFactory> downloadManagerProvider;
    private final Provider<MediaEventDispatcher> eventProvider;
    private final Provider<Executor> executorProvider;
    private final MembersInjector<PrefetchQueueImpl> membersInjector;

    public PrefetchQueueImpl_Factory(MembersInjector<PrefetchQueueImpl> membersInjector, Provider<DownloadFactory> downloadManagerProvider, Provider<MediaEventDispatcher> eventProvider, Provider<Executor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {
        // These null checks run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert downloadManagerProvider != null;
        this.downloadManagerProvider = downloadManagerProvider;
        assert eventProvider != null;
        this.eventProvider = eventProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PrefetchQueueImpl get() {
        // Passing eventProvider itself lets each DownloadTask fetch a dispatcher when it is
        // created; the constructor also registers the new queue on the bus.
        return MembersInjectors.injectMembers(this.membersInjector, new PrefetchQueueImpl(this.downloadManagerProvider.get(), this.eventProvider, this.executorProvider.get(), this.eventBusProvider.get()));
    }

    /**
     * Static shortcut that forwards its arguments to the constructor in the same order.
     */
    public static Factory<PrefetchQueueImpl> create(MembersInjector<PrefetchQueueImpl> membersInjector, Provider<DownloadFactory> downloadManagerProvider, Provider<MediaEventDispatcher> eventProvider, Provider<Executor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {
        return new PrefetchQueueImpl_Factory(membersInjector, downloadManagerProvider, eventProvider, executorProvider, eventBusProvider);
    }
}
