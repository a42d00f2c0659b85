/*
 * Shows the notes of the current feed item as PinAnnotations and keeps them in step with feed
 * events. The overlay listens on two buses, the base overlay's eventBus and appEventBus. Items
 * load directly on the first Sentinel event. Later changes go through taskQueue, so they wait
 * while the map is hidden: a switched or cleared feed, a newly added tracklog note, or a media
 * item update. annotationsByMedia mirrors items by MediaItem, so a pin can be found from its
 * media.
 */
package hu.belmevo.map.skobbler.overlay;

import android.app.Activity;

import com.dordalix.sdk.wrapper.DefaultMediaItemHolder;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.util.ResultIterable;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.event.FeedItemEvent;
import hu.belmevo.feed.event.TracklogAddResult;
import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.map.skobbler.SkMapController;
import hu.belmevo.map.skobbler.annotation.MarkerItem;
import hu.belmevo.map.skobbler.annotation.PinAnnotation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PoiAnnotationOverlay extends BaseMapOverlay {
    /**
     * ConcurrentHashMap rejects null keys, so every added item needs a non-null MediaItem, and
     * getMarker must not be given null.
     */
    private final Map<MediaItem, MarkerItem> annotationsByMedia = new ConcurrentHashMap<>();
    private final FeedDao feedDao;
    private final FeedItemHolder feedSource;
    private final EventBus appEventBus;

    public PoiAnnotationOverlay(Activity activity, EventBus appEventBus, EventBus eventBus, FeedDao feedDao,
                                FeedItemHolder feedSource) {
        super(activity, eventBus);
        this.appEventBus = appEventBus;
        this.feedDao = feedDao;
        this.feedSource = feedSource;
    }

    @Override
    public void attach(SkMapController mapView) {
        super.attach(mapView);
        appEventBus.register(this);
    }

    public boolean containsAnnotation(PinAnnotation annotation) {
        return getMarker(annotation.getMediaItem()) != null;
    }

    private void loadFeedPois(long feedId) {
        ResultIterable<Note> notes = feedDao.queryTracklogItems(feedId);
        while (notes.hasNext()) {
            PinAnnotation annotation = toAnnotation(notes.next());
            addItem(annotation);
            attachItem(annotation);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DefaultMediaItemHolder event) {
        // Only markers that are already indexed are refreshed; unknown media items are ignored.
        final MarkerItem item = getMarker(event.getItem());
        if (item != null) {
            taskQueue.enqueue(new Runnable() {
                @Override
                public void run() {
                    // putItem keeps the marker's existing id, so the marker is stored again under
                    // the same key instead of receiving a new id.
                    putItem(item);
                    attachItem(item);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FeedItemEvent event) {
        // -1 marks a cleared feed; refreshFeed then removes the pins and loads none.
        final long feedId = event.isCleared() ? -1 : event.getFeedItemId();
        // replaceWith discards older queued work. Because the task is a TerminalTask, any task
        // queued behind it while the map is hidden is dropped when it runs.
        taskQueue.replaceWith(new ConditionalTaskQueue.TerminalTask() {
            @Override
            public void run() {
                refreshFeed(feedId);
            }
        });
    }

    private void refreshFeed(long feedId) {
        clear();
        if (feedId > -1) {
            loadFeedPois(feedId);
        }
    }

    @Override
    public void clear() {
        // Requires attach to have been called first. Each pin is deleted from the map by its item
        // key, which is the id that addItem or putItem stored it under.
        for (int annotationId : items.keySet()) {
            mapView.deleteAnnotation(annotationId);
        }
        annotationsByMedia.clear();
        super.clear();
    }

    @SuppressWarnings("unused")
    public void onEvent(TracklogAddResult result) {
        // onEvent runs on the posting thread, so the annotation is built there; only the adding
        // and attaching wait in the queue.
        final PinAnnotation annotation = toAnnotation(result.getNote());
        taskQueue.enqueue(new Runnable() {
            @Override
            public void run() {
                addItem(annotation);
                attachItem(annotation);
            }
        });
    }

    private PinAnnotation toAnnotation(Note note) {
        return new PinAnnotation(activity, note, iconSize);
    }

    @Override
    @SuppressWarnings("unused")
    public void onEventMainThread(ResetEvent event) {
        // This overrides the base handler, so it clears pending tasks and unregisters from
        // appEventBus only.
        taskQueue.clear();
        appEventBus.unregister(this);
    }

    @Override
    public synchronized void addItem(MarkerItem item) {
        super.addItem(item);
        annotationsByMedia.put(item.getMediaItem(), item);
    }

    @Override
    protected void loadItems() {
        FeedItem feedItem = feedSource.getCurrentItem();
        if (feedItem != null) {
            // Nothing is loaded when there is no current feed item.
            loadFeedPois(feedItem.getLocalId());
        }
    }

    public MarkerItem getMarker(MediaItem mediaItem) {
        return annotationsByMedia.get(mediaItem);
    }
}
