/*
 * Checks off the calling thread whether a tour's stored package is out of date, and announces the
 * answer as a sticky event. startSearch queues work on the injected executor. That work builds one
 * path key from the tour and map, reads the local tag for it from the file tag store, and fetches
 * the remote tag through the network proxy. The result is posted as a TourKeyDigest stamped with
 * the time provider's current millis, so subscribers that register later still get the latest
 * answer.
 */
package com.dordalix.sdk.tour.controller;

import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.value.TourKeyDigest;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public class SearchForTourUpgrade {

    private final Executor executor;
    private final TimeProvider sessionInfo;
    private final NetworkProxy networkClient;
    private final EventBus eventBus;
    private final PathFactory pathFactory;
    private final FileTagStore fileStore;

    @Inject
    SearchForTourUpgrade(Executor executor, TimeProvider sessionInfo, NetworkProxy networkClient, EventBus eventBus,
                         PathFactory pathFactory, FileTagStore fileStore) {
        this.executor = executor;
        this.sessionInfo = sessionInfo;
        this.networkClient = networkClient;
        this.eventBus = eventBus;
        this.pathFactory = pathFactory;
        this.fileStore = fileStore;
    }

    /**
     * Returns at once; the check and the TourKeyDigest event both happen on the executor's thread,
     * keyed by tour.getTourId().
     */
    public void startSearch(final TourRecord tour, final String mapId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                postResult(tour.getTourId(), isUpgradeRequired(tour, mapId));
            }
        });
    }

    // An upgrade is needed when the locally stored tag differs from the remote one
    private boolean isUpgradeRequired(TourRecord tour, String mapId) {
        try {
            String uarUrl = buildUpgradeKey(tour, mapId);
            String currentTag = fileStore.getTag(uarUrl);
            String fetchTag = networkClient.fetchVersion(uarUrl);
            // nullSafeEquals counts two nulls as equal, so a key with neither a local nor a remote
            // tag counts as current. A null on only one side reports an upgrade.
            return !ObjectUtils.nullSafeEquals(fetchTag, currentTag);
        } catch (Throwable t) {
            return false;
        }
    }

    private String buildUpgradeKey(TourRecord tour, String mapId) {
        return pathFactory.getTourUarPath(tour.getId(), tour.getTourId(), mapId);
    }

    private void postResult(long tourId, boolean upgradeRequired) {
        eventBus.postSticky(new TourKeyDigest(tourId, upgradeRequired, sessionInfo.currentMillis()));
    }
}
