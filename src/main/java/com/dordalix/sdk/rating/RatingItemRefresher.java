/*
 * Pulls a ratable's ratings from the feed API into the local database off the calling thread.
 * refresh queues fetchRatings on the executor, which skips the fetch unless forced when the
 * ratable was updated within the last hour. A fetch streams the JSON response through the importer
 * from createImporter, which writes through RatingDao, then posts RatingChangedEvent. Every
 * exception in the background task is swallowed.
 */
package com.dordalix.sdk.rating;

import android.text.format.DateUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.rating.importer.RatingResponseImporter;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class RatingItemRefresher {
	private final RatingDao ratingDao;
	private final TimeProvider clock;
	private final String feedApiUrl;
	private final JsonFactory jsonFactory;
	private final Executor executor;
	private final NetworkProxy networkClient;
	private final EventBus eventBus;
	
	@Inject
	public RatingItemRefresher(RatingDao ratingDao, TimeProvider clock, @Named("FEED_API_URL") String feedApiUrl, JsonFactory jsonFactory,
			Executor executor, NetworkProxy networkClient, EventBus eventBus) {
		this.ratingDao = ratingDao;
		this.clock = clock;
		this.feedApiUrl = feedApiUrl;
		this.jsonFactory = jsonFactory;
		this.executor = executor;
		this.networkClient = networkClient;
		this.eventBus = eventBus;
	}
	
	private void fetchRatings(long ratableId, boolean forceReload) throws MalformedURLException, IOException,
			InterruptedException {
		// Example: updated at 1,000,000 ms and now 4,600,000 gives exactly one hour, so the fetch
		// is skipped; one millisecond later it runs. A ratable with no summary reads as 0 and is
		// fetched.
		if (!forceReload && (clock.currentMillis() - ratingDao.getTimeCommentsUpdated(ratableId) <= DateUtils.HOUR_IN_MILLIS)) {
			// nah, too soon
			return;
		}
		JsonImportStep importer = createImporter();
		String url = buildRatingsUrl(ratableId);
		HttpURLConnection request = networkClient.openConnection(url);
		try {
			InputStream response = new BufferedInputStream(request.getInputStream());
			networkClient.verifyServer(url, request);
			try {
				JsonParser parser = jsonFactory.createParser(response);
				try {
					// The content length is -1 when the server sends none.
					JsonImportContext jsonImportContext = new JsonImportContext(parser, IntListener.NO_OP, request.getContentLength(),
							Conditions.NEVER);
					importer.importArray(jsonImportContext);
					// ok, the data has been updated, so clients should be notified
					eventBus.post(RatingChangedEvent.INSTANCE);
				} finally {
					// Cleanup runs innermost first (parser, then stream, then connection) even
					// when the import throws.
					parser.close();
				}
			} finally {
				response.close();
			}
		} finally {
			request.disconnect();
		}
	}
	
	/**
	 * Overridable, so a subclass can supply a different import step.
	 */
	protected JsonImportStep createImporter() {
		return new RatingResponseImporter(ratingDao, clock);
	}
	
	public void refresh(final long ratableId, final boolean forceReload) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					fetchRatings(ratableId, forceReload);
				} catch (Throwable t) {
				}
			}
		});
	}
	
	private String buildRatingsUrl(long ratableId) throws MalformedURLException {
		// For ratable 42 this appends ratable/42/ratings with no separator, so the base value
		// needs its own trailing slash.
		return feedApiUrl + "ratable/" + ratableId + "/ratings";
	}
}
