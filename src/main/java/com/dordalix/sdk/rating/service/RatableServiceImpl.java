/*
 * Uploads all pending ratings from the RatingDao in one POST. The list is serialized to a JSON
 * string by Jackson and sent as the form field "ratings". Only after an HTTP 200 are the items
 * marked synced and a RatedIdSet of their distinct ratable ids posted on the EventBus. REST and
 * response-parsing errors are logged and rethrown as IOException, and any other exception is
 * swallowed.
 */
package com.dordalix.sdk.rating.service;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.events.RatedIdSet;
import com.dordalix.sdk.rating.pojo.RatingItem;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;

@Singleton
public class RatableServiceImpl  implements RatableService{
    protected static final String TAG = RatableServiceImpl.class.getCanonicalName();
    protected final com.dordalix.sdk.remote.RestClient remoteClient;
    protected final String feedApiUrl;
    private final RatingDao ratingRepository;
    private final ObjectMapper objectMapper;
    private final EventBus eventBus;

    @Inject
    public RatableServiceImpl(RestClient remoteClient, @Named("FEED_API_URL") String feedApiUrl, RatingDao ratingRepository, ObjectMapper objectMapper, EventBus eventBus) {
        this.remoteClient = remoteClient;
        this.feedApiUrl = feedApiUrl;
        this.ratingRepository = ratingRepository;
        this.objectMapper = objectMapper;
        this.eventBus = eventBus;
    }

    @Override
    public void uploadRatings() throws IOException {
        try {
            List<RatingItem> ratingItems = ratingRepository.getPendingRatings();
            // With no pending ratings nothing is sent, marked or posted.
            if (ratingItems.size() > 0) {
                String serializedRatingItems = serializeRatings(ratingItems);
                MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(1);
                parameters.add("ratings", serializedRatingItems);
                // feedApiUrl is joined directly with "rating"; no separator is added.
                HttpStatus status = remoteClient.postForStatus(feedApiUrl + "rating", parameters, new Object[0]);
                if (HttpStatus.OK != status) {
                    // This IOException is passed on to the caller by the handler below.
                    throw new IOException("Failed to upload rating items, status " + status);
                }
                // Reached only after a 200 status. On any other status the items stay pending and
                // are sent again on the next call.
                markUploaded(ratingItems);
                notifyRatablesChanged(ratingItems);
            }
        }
        catch (RestClientException e) {
            throw createLoggedException("Could not upload ratings", e);
        }
        catch (HttpMessageNotReadableException e) {
            // Raised when the response body cannot be converted.
            throw createLoggedException("Could not parse response", e);
        }
        catch (IOException e) {
            // Rethrown unchanged, including the non-200 failure above, so the final catch does not
            // swallow it.
            throw e;
        }
        catch (Exception e) {
            // any other failure is ignored
        }
    }

    private void markUploaded(List<RatingItem> ratingItems) {
        ratingRepository.markRatingsSynced(ratingItems);
    }

    private void notifyRatablesChanged(List<RatingItem> ratingItems) {
        // The set drops duplicates; ratings for ids 7, 7 and 9 give {7, 9}.
        Set<Long> idSet = new HashSet<Long>(ratingItems.size());
        for (RatingItem ratingItem : ratingItems) {
            idSet.add(ratingItem.getRatableId());
        }
        eventBus.post(new RatedIdSet(idSet));
    }

    private String serializeRatings(List<RatingItem> ratingItems) throws JsonProcessingException {
        return objectMapper.writeValueAsString(ratingItems);
    }

    /**
     * Logs under TAG and returns the exception rather than throwing it, so callers write "throw
     * createLoggedException(...)".
     */
    protected IOException createLoggedException(String message) {
        Log.e(TAG, message);
        return new IOException(message);
    }

    protected IOException createLoggedException(String message, Throwable cause) {
        Log.e(TAG, message, cause);
        // initCause returns Throwable, hence the cast back to IOException.
        return (IOException) new IOException(message).initCause(cause);
    }
}
