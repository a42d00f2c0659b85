/*
 * Keeps at most one active feed item in an atomic reference and keeps it in step with an
 * asynchronous DAO, the event bus and content observers. loadCurrentFeedItem fills the reference
 * only while it is still empty. addListener hands the current item to the DAO to be closed and
 * stores the new item the DAO returns, while removeListener closes the current item and clears it.
 * Each change posts a sticky FeedItemEvent, and starting or closing an item also notifies
 * observers of the feed item URI. Bus events clear the item when it is deleted and rebind it when
 * the selected city changes.
 */
package hu.belmevo.feed;

import android.content.ContentResolver;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.threading.ResultCallback;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.event.FeedItemEvent;
import hu.belmevo.feed.event.FeedItemEvent.FeedItemEventType;
import hu.belmevo.feed.model.FeedItem;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActiveFeedItemHolderImpl implements FeedItemHolder {

    final DaoActiveFeedItemAsync dao;

    final EventBus eventBus;

    final ContentResolver contentResolver;

    /**
     * Shared by the DAO callbacks and the bus handlers, which can run at different times; null
     * means no item is active.
     */
    final AtomicReference<FeedItem> currentFeedItem = new AtomicReference<>();

    @Inject
    public ActiveFeedItemHolderImpl(DaoActiveFeedItemAsync dao, EventBus eventBus,
                                    ContentResolver contentResolver) {
        this.dao = dao;
        this.eventBus = eventBus;
        this.contentResolver = contentResolver;

        // Registering in the constructor lets both onEvent methods receive bus events for the
        // whole life of the holder.
        eventBus.register(this);
    }

    public void loadCurrentFeedItem() {
        dao.loadActiveFeedItem(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                if (result instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) result;

                    // compareAndSet from null stops a late load from overwriting an item that
                    // addListener already stored, so LOADED is posted only when the reference was
                    // empty.
                    if (currentFeedItem.compareAndSet(null, feedItem)) {
                        eventBus.postSticky(new FeedItemEvent(FeedItemEventType.LOADED, feedItem.getLocalId()));
                    }
                }
            }
        });
    }

    @Override
    public void addListener(final ResultCallback callback) {
        // The old item is taken out with getAndSet(null) before the DAO call and passed to it to
        // be closed. The reference stays null until a FeedItem comes back, and stays null for good
        // if the result is anything else.
        dao.closeFeedItemAndStartNew(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                if (result instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) result;
                    currentFeedItem.set(feedItem);
                    eventBus.postSticky(new FeedItemEvent(FeedItemEventType.STARTED, feedItem.getLocalId()));

                    // notify observers of the feed item URI of the change
                    contentResolver.notifyChange(ProviderContract.feedItemUri, null);
                }

                // The caller's callback gets the raw result, whether a FeedItem or not, only after
                // the state and the events have been updated.
                notifyCallback(callback, result);
            }
        }, currentFeedItem.getAndSet(null));
    }

    private void notifyCallback(ResultCallback callback, Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void removeListener(final ResultCallback callback) {
        // With no active item nothing happens at all, and the callback is never called.
        final FeedItem feedItem = currentFeedItem.get();
        if (feedItem != null) {
            dao.closeFeedItem(new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (!(result instanceof Throwable)) {
                        // only reset current feed item if operation succeeded
                        if (currentFeedItem.compareAndSet(feedItem, null)) {
                            eventBus.postSticky(new FeedItemEvent(FeedItemEventType.CLOSED,
                                    feedItem.getLocalId()));
                        }


                        // notify observers of the feed item URI of the change
                        contentResolver.notifyChange(ProviderContract.feedItemUri, null);
                    }

                    notifyCallback(callback, result);
                }
            }, feedItem);
        }
    }

    @Override
    public FeedItem getCurrentItem() {
        return currentFeedItem.get();
    }

    public void onEvent(FeedItemEvent event) {
        if (event.getType() == FeedItemEventType.DELETED) {
            FeedItem feedItem = currentFeedItem.get();
            // Only the deletion of the active item matters here, and deletions of other ids are
            // ignored; no event is posted after the reset.
            if (feedItem != null && feedItem.getLocalId() == event.getFeedItemId()) {
                // the current feed item was deleted
                // so reset to null if its still assigned
                currentFeedItem.compareAndSet(feedItem, null);
            }
        }
    }

    public void onEvent(SelectedCityHolder event) {
        FeedItem feedItem = currentFeedItem.get();
        if (feedItem != null) {
            // Rebinds only while an item is active. bindToCity skips a null city and calls the DAO
            // only when the ids differ, so an item in city 5 with city 7 selected leads to
            // bindFeedItemToCity(7, item).
            bindToCity(feedItem, event.getCity());
        }
    }

    private void bindToCity(FeedItem feedItem, City city) {
        if (city != null) {
            long cityId = city.getCityId();
            if (feedItem.getCityId() != cityId) {
                dao.bindFeedItemToCity(cityId, feedItem);
            }
        }
    }
}
