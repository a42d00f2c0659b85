/*
 * Keeps an ordered list of media items and a current index, and drives CompositePlayer as the
 * index moves. Every index change goes through setPosition, which posts a sticky MediaIndexEvent
 * with the current item, the advance mode and the size. Emptying the queue also posts ReadyState.
 * The queue operations are synchronized on the instance. The class also listens on the event bus
 * for replacement copies of the playing Note and restarts playback with them.
 */
package com.dordalix.sdk.media;

import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.wrapper.DefaultMediaItemHolder;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.vibrate.VibrateHelper;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaQueueImpl implements MediaQueue {
    private final de.greenrobot.event.EventBus eventBus;
    private AdvanceMode advanceMode = AdvanceMode.AUTOMATIC;
    private final CompositePlayer compositePlayer;
    private int position;
    private final VibrateHelper vibrator;
    private final ResourceFactory resourceManager;
    private final List<MediaItem> items = new LinkedList<>();

    @Inject
    public MediaQueueImpl(de.greenrobot.event.EventBus eventBus, CompositePlayer compositePlayer, VibrateHelper vibrator, ResourceFactory resourceManager) {
        this.eventBus = eventBus;
        this.compositePlayer = compositePlayer;
        this.vibrator = vibrator;
        this.resourceManager = resourceManager;
        eventBus.register(this);
        // Posts an empty state first, so subscribers see a null item and size 0 before anything is
        // queued.
        eventBus.postSticky(new MediaIndexEvent(null, AdvanceMode.AUTOMATIC, 0));
    }

    @Override
    public synchronized boolean addItem(MediaItem item, AdvanceMode advanceMode) {
        return addItemAndPlay(item, advanceMode, true);
    }

    @Override
    public synchronized boolean addItemAndPlay(MediaItem item, AdvanceMode mode, boolean autoPlay) {
        // Duplicates are found with equals and rejected without changing the mode; a new item sets
        // the advance mode for the whole queue.
        boolean isNewItem = !this.items.contains(item);
        if (isNewItem) {
            this.advanceMode = mode;
            this.items.add(item);
            // Only the first item added to an empty queue starts playback, at index 0; later items
            // are appended and wait for next().
            if (this.items.size() == 1) {
                if (autoPlay) {
                    this.vibrator.vibrate();
                }
                setPosition(0);
                startPlayback(item, autoPlay);
            }
        }
        return isNewItem;
    }

    private void setPosition(int position) {
        this.position = position;
        // The event is posted after the field changes, so it carries the new current item, or null
        // when the index is out of range.
        eventBus.postSticky(new MediaIndexEvent(current(), advanceMode, size()));
    }

    private void startPlayback(MediaItem item, boolean autoStart) {
        this.compositePlayer.playItem(item);
        if (autoStart) {
            this.compositePlayer.play();
        }
    }

    @Override
    public synchronized void clear() {
        if (!isEmpty()) {
            this.compositePlayer.stop();
            this.items.clear();
            // Index -1 makes current() return null and hasPrevious() return false until items are
            // added again.
            setPosition(-1);
            this.eventBus.post(ReadyState.INSTANCE);
        }
    }

    @Override
    public synchronized void removeCurrent() {
        if (isPositionValid()) {
            this.compositePlayer.stop();
            this.items.remove(this.position);
            // Keeps the index unless it fell off the end. Removing index 2 of three items gives
            // min(2, 1) = 1, and removing the only item gives -1. Playback is not restarted here.
            setPosition(Math.min(this.position, lastIndex()));
            if (this.items.isEmpty()) {
                this.eventBus.post(ReadyState.INSTANCE);
            }
        }
    }

    private int lastIndex() {
        return this.items.size() - 1;
    }

    @Override
    public synchronized void previous() {
        if (this.position > 0) {
            this.compositePlayer.stop();
            setPosition(this.position - 1);
            startPlayback(current(), true);
        }
    }

    @Override
    public synchronized boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public synchronized void next() {
        if (hasNext()) {
            this.compositePlayer.stop();
            setPosition(this.position + 1);
            startPlayback(current(), true);
        }
    }

    @Override
    public synchronized boolean hasNext() {
        return this.position < lastIndex();
    }

    @Override
    public synchronized int size() {
        return this.items.size();
    }

    @Override
    public synchronized MediaItem current() {
        return isPositionValid() ? items.get(this.position) : null;
    }

    private boolean isPositionValid() {
        return position >= 0 && position < this.items.size();
    }

    public synchronized void onEvent(DefaultMediaItemHolder itemHolder) {
        MediaItem m = current();
        // A current Note is replaced only when it equals the incoming one. The new copy then takes
        // its place at the same index and playback restarts.
        if (m instanceof Note) {
            Note oldItem = (Note) m;
            Note newItem = itemHolder.getItem();
            if (oldItem.equals(newItem)) {
                this.compositePlayer.stop();
                this.items.set(this.position, newItem);
                setPosition(this.position);
                startPlayback(newItem, true);
            }
        }
    }

    @Override
    public synchronized AdvanceMode getAdvanceMode() {
        return this.advanceMode;
    }

    @Override
    public synchronized boolean isEmpty() {
        return this.items.isEmpty();
    }

    public synchronized void replaceQueue(List<MediaItem> queue, AdvanceMode advanceMode, MediaItem selectedItem) {
        // The mode is set before clear(), and clear() posts ReadyState only if the old queue had
        // items.
        this.advanceMode = advanceMode;
        clear();
        this.items.addAll(queue);
        // indexOf uses equals and picks the first match as the new current index.
        setPosition(this.items.indexOf(selectedItem));
        startPlayback(current(), true);
    }

    @Override
    public Player getPlayer() {
        return this.compositePlayer;
    }
}
