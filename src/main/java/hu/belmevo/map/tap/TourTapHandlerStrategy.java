/*
 * Routes a tapped media request by the type of its first source. A tour media source posts a
 * TourHolder event, a tour source has its items and deals queued, and anything else goes to the
 * injected QueueAllMediaStrategy. While the guide is navigating to a tour, only the first case
 * acts. User taps on a tour are gated by ownership and price unless the online-for-free flag is
 * set, and an allowed tour is logged through the event bus before its media is queued.
 */
package hu.belmevo.map.tap;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.guide.events.TourHolder;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.model.IndexedTourItem;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.log.flurry.params.LongValue;
import hu.belmevo.map.request.MediaRequest;
import hu.belmevo.map.source.MediaSource;
import hu.belmevo.map.source.TourMediaSource;
import hu.belmevo.map.source.TourSource;

import javax.inject.Inject;
import javax.inject.Named;

public class TourTapHandlerStrategy extends BaseTapStrategy {

    private final GuideController guide;
    private final QueueAllMediaStrategy queueAllMediaStrategy;

    /**
     * Injected under the ONLINE_FOR_FREE name; when true, handleTourTap skips the ownership and
     * price check.
     */
    private final boolean onlineForFree;

    @Inject
    public TourTapHandlerStrategy(GuideController guide, MediaQueue mediaQueue, EventBus eventBus
            , QueueAllMediaStrategy queueAllMediaStrategy, @Named("ONLINE_FOR_FREE") Boolean onlineForFree) {
        super(eventBus, mediaQueue);
        this.guide = guide;
        this.queueAllMediaStrategy = queueAllMediaStrategy;
        this.onlineForFree = onlineForFree;
    }

    @Override
    protected void handleMapEvent(MediaRequest request) {
        // Only the first source is inspected, so the request must hold at least one item.
        MediaSource source = request.getItems().get(0);
        if (source instanceof TourMediaSource) {
            postPoiEvent((TourMediaSource) source);
        } else if (guide.getMode() != GuideState.NAVIGATING_TO_TOUR) {
            if (source instanceof TourSource) {
                handleTourTap(((TourSource) source).getTour(), request.getOrigin());
            } else {
                // The delegate runs its own onEventMainThread, so the clear-unless-location and
                // empty-queue checks are applied again before it queues anything.
                queueAllMediaStrategy.onEventMainThread(request);
            }
        }
    }

    private void postPoiEvent(TourMediaSource tourMediaSource) {
        eventBus.post(new TourHolder(tourMediaSource.getTour()));
    }

    public void handleTourTap(TourGraphNode tour, MediaQueue.AdvanceMode advanceMode) {
        // Only user taps are gated. For example, with an unowned target priced at 499 cents and an
        // unlocked tour, the method returns before logging or queuing. A locked tour, an owned or
        // free target, or an automatic origin goes through.
        if (MediaQueue.AdvanceMode.USER == advanceMode && !onlineForFree) {
            TourRecord target = guide.getTarget();
            if (!target.isOwned() && target.getPriceInCents() > 0) {
                if (!tour.isLocked()) {
                    return;
                }
            }
        }

        // post a log event for the tour
        eventBus.post(new LongValue(tour));

        queueTourMedia(tour, advanceMode);
    }

    private void queueTourMedia(TourGraphNode tour, MediaQueue.AdvanceMode advanceMode) {
        for (TourItem tourItem : tour) {
            if (tourItem.isAvailable() && !(tourItem instanceof IndexedTourItem)) {
                // The play flag is true only for the AUTOMATIC origin, and a qualifying deal is
                // queued right after its item with the same flag.
                boolean automatic = MediaQueue.AdvanceMode.AUTOMATIC == advanceMode;
                mediaManager.addItemAndPlay(tourItem, advanceMode, automatic);

                Deal deal = tourItem.getIgpItem();
                if (deal.isAvailable() && deal.hasDescription()) {
                    mediaManager.addItemAndPlay(deal, advanceMode, automatic);
                }
            }
        }
    }
}
