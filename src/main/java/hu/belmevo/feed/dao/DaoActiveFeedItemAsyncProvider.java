/*
 * Supplies DaoActiveFeedItemAsync instances. Each one wraps a DaoActiveFeedItem from the injected
 * provider in a proxy tied to the looper of a dedicated background HandlerThread.
 */
package hu.belmevo.feed.dao;

import android.os.HandlerThread;
import android.os.Process;

import com.dordalix.sdk.threading.LooperProxyFactory;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DaoActiveFeedItemAsyncProvider implements Provider<DaoActiveFeedItemAsync> {

    private final Provider<DaoActiveFeedItem> daoProvider;

    @Inject
    public DaoActiveFeedItemAsyncProvider(Provider<DaoActiveFeedItem> daoProvider){
        this.daoProvider = daoProvider;
    }

    @Override
    public DaoActiveFeedItemAsync get() {
        // Each get() call starts a new thread and takes a new DaoActiveFeedItem from daoProvider,
        // even though this provider is itself a singleton.
        HandlerThread thread = new HandlerThread("ActiveFeedItemHolderImpl.worker", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // start() must come first, because HandlerThread.getLooper() returns null for a thread
        // that has not been started. Once the thread is started, getLooper() waits until the
        // looper is ready.
        return (DaoActiveFeedItemAsync) LooperProxyFactory.createMainProxy(thread.getLooper(), daoProvider.get(), DaoActiveFeedItemAsync.class);
    }
}
