/*
 * Records this device's ratings locally and pushes them to the server in the background. addRating
 * updates the ratable's summary and writes the rating row on the calling thread, posts
 * RatingChangedEvent, then queues RatableService.uploadRatings on the executor. The constructor
 * registers the instance on the EventBus, so network reconnects, a non-null city and sets of rated
 * ids trigger uploads or forced refreshes on the main thread. Reads go to RatingDao, while
 * RatingItemRefresher fetches server ratings asynchronously.
 */
package com.dordalix.sdk.rating;

import android.text.TextUtils;

import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.util.RatingInterpolator;
import com.dordalix.sdk.rating.events.RatedIdSet;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates, stores and uploads ratings of ratables.
 */
@Singleton
public class RatingController {
	private final RatableService ratingService;
	private final RatingDao ratingDao;
	private final EventBus eventBus;
	private final DeviceInfo session;
	private final Executor executor;
	private final TimeProvider clock;
	private final RatingItemRefresher refresher;
	private final TextSource clientIdStore;
	
	@Inject
	public RatingController(RatableService service, RatingItemRefresher refresher, RatingDao ratingDao, EventBus eventBus,
			DeviceInfo session, Executor executor, TimeProvider clock, TextSource clientIdStore) {
		this.ratingService = service;
		this.refresher = refresher;
		this.ratingDao = ratingDao;
		this.eventBus = eventBus;
		this.session = session;
		this.executor = executor;
		this.clock = clock;
		this.clientIdStore = clientIdStore;
		this.eventBus.register(this);
	}
	
	/**
	 * A non-empty stored nickname wins. Otherwise the newest nickname found in this device's
	 * rating rows is used, or null if there is none.
	 */
	public String getNickname() {
		String storedNick = clientIdStore.getText();
		return TextUtils.isEmpty(storedNick) ? ratingDao.getClientNickname() : storedNick;
	}
	
	public RatingItem addRating(int intRating, String comment, String nickName, long ratableId) {
		RatingItem rating = createAndPersistRating(intRating, comment, nickName, ratableId);
		scheduleUpload();
		return rating;
	}
	
	private void uploadPendingRatings() {
		try {
			ratingService.uploadRatings();
		} catch (Exception npe) {
			// ignored, pending ratings are uploaded on the next scheduled upload
		}
	}
	
	/**
	 * The upload runs off the calling thread and any failure is swallowed. The next connectivity,
	 * city or addRating trigger queues another attempt.
	 */
	private void scheduleUpload() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					uploadPendingRatings();
				} catch (Throwable t) {
				}
			}
		});
	}
	
	/**
	 * Each id gets a forced refresh, which bypasses the one-hour throttle in RatingItemRefresher.
	 */
	public void onEventMainThread(RatedIdSet set) {
		for (Long l : set.getRatedIds()) {
			refresher.refresh(l, true);
		}
	}
	
	public void onEventMainThread(NetworkStatus status) {
		if (status.isConnected()) {
			scheduleUpload();
		}
	}
	
	public void onEventMainThread(OptionalCity cityChanged) {
		if (cityChanged.getCity() != null) {
			scheduleUpload();
		}
	}
	
	/**
	 * The summary is recalculated before the new row is saved, because recalculateRatable reads
	 * this device's previous rating. Saving first would make the new rating look like the previous
	 * one.
	 */
	private RatingItem createAndPersistRating(int intRating, String comment, String nickName, long ratableId) {
		RatingItem item = newRatingItem(intRating, comment, nickName, ratableId);
		recalculateRatable(intRating, ratableId);
		ratingDao.saveRating(item.getValues(null));
		eventBus.post(RatingChangedEvent.INSTANCE);
		return item;
	}
	
	private void recalculateRatable(int rating, long ratableId) {
		RatingItem previousRating = getRatingItem(ratableId);
		RatingSummary ratable = getRatable(ratableId);
		int numOfRatings = ratable.getNumOfRatings();
		
		if (previousRating == null) {
			// First rating from this client: the count grows by one and the average is rescaled to
			// include the new value, which weighs one in the new count.
			saveRatableRating(ratable, numOfRatings + 1, RatingInterpolator.rescale(rating, ratable.getRating(), numOfRatings + 1));
		} else {
			// A changed rating leaves the count as it is and hands the old value, the new value
			// and the current average to reduceAverage.
			saveRatableRating(ratable, numOfRatings,
					RatingInterpolator.reduceAverage(rating, previousRating.getRating(), ratable.getRating(), numOfRatings));
		}
	}
	
	private void saveRatableRating(RatingSummary ratable, int numOfRatings, float rating) {
		// Mutates the loaded summary in place and writes it back keyed by ratableId.
		ratable.setRatingAndCount(rating, numOfRatings);
		ratingDao.saveAcuRating(ratable.getValues(null));
	}
	
	public RatingSummary getRatable(long ratableId) {
		List<RatingSummary> current = ratingDao.getAcuRatings(ratableId);
		// A ratable with no stored summary starts from a fresh RatingSummary for that id.
		return current.size() == 0 ? new RatingSummary(ratableId) : current.get(0);
	}
	
	private RatingItem newRatingItem(int intRating, String comment, String nickName, long ratableId) {
		RatingItem r = new RatingItem();
		r.setClientId(session.getHashedDeviceId());
		r.setComment(comment);
		r.setCreationTime(clock.currentMillis());
		r.setNickname(nickName);
		r.setRating(intRating);
		// New ratings start pending, so getPendingRatings picks them up for upload.
		r.setPending(true);
		r.setRatableId(ratableId);
		return r;
	}
	
	public RatingItem getRatingItem(long ratableId) {
		return ratingDao.getRatingItem(ratableId);
	}
	
	public List<RatingItem> getRatingItems(long ratableId, boolean onlyWithDataOrPending, boolean filterOutOwnIfHeHasRating) {
		// The refresh is queued, not awaited, so this returns the rows already stored.
		// RatingChangedEvent signals when fetched data has been imported.
		refresher.refresh(ratableId, false);
		
		return ratingDao.getRatingItems(ratableId, onlyWithDataOrPending, filterOutOwnIfHeHasRating);
	}
}
