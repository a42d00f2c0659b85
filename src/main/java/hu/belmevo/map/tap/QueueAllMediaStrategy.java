/*
 * Handles a media request after the base class has cleared or checked the queue, by queuing each
 * source's media item together with its deal. Each item is taken from its source, and a PoiRecord
 * is swapped for the POI loaded through the DAO. queueMedia then adds the item and its deal in an
 * order set by the item's availability, using the request's origin as the advance mode.
 */
package hu.belmevo.map.tap;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.request.MediaRequest;
import hu.belmevo.map.source.MediaSource;

import java.util.List;

import javax.inject.Inject;

public class QueueAllMediaStrategy extends BaseTapStrategy {

    private final PoiDao poiDao;

    @Inject
    public QueueAllMediaStrategy(EventBus eventBus, MediaQueue mediaQueue, PoiDao poiDao) {
        super(eventBus, mediaQueue);
        this.poiDao = poiDao;
    }

    @Override
    protected void handleMapEvent(MediaRequest request) {
        List<? extends MediaSource> items = request.getItems();
        MediaQueue.AdvanceMode mode = request.getOrigin();
        for (MediaSource mediaSource : items) {
            MediaItem mediaItem = mediaSource.getMediaItem();

            // a POI record is replaced by the POI loaded from the DAO by its id
            if (mediaItem instanceof PoiRecord) {
                mediaItem = poiDao.loadPoi(((PoiRecord) mediaItem.getPoiItem()).getPoiId());
            }
            queueMedia(mode, mediaItem);
        }
    }

    /**
     * An available item is queued before its deal and an unavailable one after it; in both cases
     * the deal is added only when queueIgp's checks pass.
     */
    public void queueMedia(MediaQueue.AdvanceMode advanceMode, MediaItem mediaItem) {
        Deal deal = mediaItem.getIgpItem();
        if (mediaItem.isAvailable()) {
            mediaManager.addItemAndPlay(mediaItem, advanceMode, false);
            queueIgp(deal, advanceMode);
        } else {
            queueIgp(deal, advanceMode);
            mediaManager.addItemAndPlay(mediaItem, advanceMode, false);
        }
    }

    protected void queueIgp(Deal deal, MediaQueue.AdvanceMode advanceMode) {
        if (deal.isAvailable() && deal.hasDescription()) {
            mediaManager.addItem(deal, advanceMode);
        }
    }

}
