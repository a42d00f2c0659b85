/*
 * Passes the RestClient, feed API URL, rating DAO, object mapper and event bus up to
 * RatableServiceImpl, and keeps the app version URL for itself.
 */
package hu.belmevo.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.rating.service.RatableServiceImpl;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

public class SharedRemoteServiceImpl extends RatableServiceImpl implements SharedRemoteService {
    /**
     * This is the canonical name of this class, so subclasses such as RemoteServiceImpl log under
     * it rather than under their own name.
     */
    protected static final String logTag = SharedRemoteServiceImpl.class.getCanonicalName(); //$NON-NLS-1$
    private final String appVersionUrl;

    @Inject
    public SharedRemoteServiceImpl(
            RestClient remoteClient,
            @Named("APP_VERSION_URL") String appVersionUrl,
            @Named("FEED_API_URL") String feedApiUrl,
            RatingDao ratingDao, ObjectMapper objectMapper, EventBus eventBus) {

        super(remoteClient, feedApiUrl, ratingDao,objectMapper, eventBus);
        this.appVersionUrl = appVersionUrl;

    }
}
