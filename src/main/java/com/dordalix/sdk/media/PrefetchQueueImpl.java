/*
 * Keeps at most five prefetch downloads running, each a DownloadTask player stored under its item
 * in pendingTasks. Further items wait in the inherited waiting queue. An error, finish or progress
 * event for an item drops its entry, then starts the next waiting item if a slot is free.
 * getPlayerFor gives the playback side the running task, or a fresh one after taking the item out
 * of the waiting queue.
 */
package com.dordalix.sdk.media;

import android.util.Log;

import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaFinishedEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.media.player.DownloadTask;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.util.BlockingQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class PrefetchQueueImpl extends BlockingQueue<MediaItem> implements PrefetchQueue {
    private final DownloadFactory downloadManager;
    private final Executor executor;
    private final Provider<MediaEventDispatcher> eventProvider;
    /**
     * Items are matched by equals and hashCode.
     */
    private final Map<MediaItem, Player> pendingTasks;

    @Inject
    public PrefetchQueueImpl(DownloadFactory downloadManager, Provider<MediaEventDispatcher> eventProvider, Executor executor, de.greenrobot.event.EventBus bus) {
        this.downloadManager = downloadManager;
        this.eventProvider = eventProvider;
        this.executor = executor;
        bus.register(this);
        this.pendingTasks = new HashMap<>();
    }

    public void onEvent(PlaybackErrorEvent event) {
        refillAfterRemoval(event.getMedia());
    }

    public void onEvent(MediaFinishedEvent event) {
        refillAfterRemoval(event.getMedia());
    }

    public void onEvent(PlaybackProgressEvent event) {
        refillAfterRemoval(event.getMedia());
    }

    /**
     * Every removal frees one slot, and that slot is refilled from the waiting queue. This method
     * is synchronized, like prefetch().
     */
    private synchronized void refillAfterRemoval(MediaItem item) {
        this.pendingTasks.remove(item);
        // Takes an item only after peek shows one is waiting, and only while fewer than five
        // downloads run.
        if (peek() != null) {
            if (this.pendingTasks.size() < 5) {
                try {
                    startDownload(take());
                } catch (InterruptedException e) {
                    Log.e("PrefetchQueueImpl", e.getMessage());
                }
            }
        }
    }

    @Override
    public synchronized void prefetch(MediaItem item) {
        if (item != null) {
            // Null items and items already waiting or running are ignored. With five running, a
            // sixth item waits until an event frees a slot.
            if (!isQueued(item)) {
                if (this.pendingTasks.size() < 5) {
                    startDownload(item);
                } else {
                    offer(item);
                }
            }
        }
    }

    private boolean isQueued(MediaItem item) {
        return contains(item) || this.pendingTasks.containsKey(item);
    }

    private void startDownload(MediaItem item) {
        Player player = createTask(item);
        this.pendingTasks.put(item, player);
        // The task is recorded before play(), so it counts toward the limit as soon as it starts.
        player.play();
    }

    /**
     * Overridable, so a subclass can supply another task; each call fetches a dispatcher from the
     * provider.
     */
    protected DownloadTask createTask(MediaItem item) {
        return new DownloadTask(this.eventProvider.get(), this.executor, this.downloadManager, item);
    }

    @Override
    public synchronized Player getPlayerFor(MediaItem item) {
        Player player = this.pendingTasks.get(item);
        if (player == null) {
            // A task created here is registered without the five-slot check and is not started,
            // unlike in startDownload.
            remove(item);
            player = createTask(item);
            this.pendingTasks.put(item, player);
        }
        return player;
    }
}
