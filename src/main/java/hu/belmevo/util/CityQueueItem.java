package hu.belmevo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;

import hu.belmevo.CityActivity;
import hu.belmevo.bundle.ProvisioningActivity;

import java.util.Iterator;

/**
 * Wraps an IntentQueueItem and delegates state, priority and iteration to it.
 */
public class CityQueueItem implements QueueItem {

    private final Bundle2 bundle;

    private final BundleDao bundleDao;

    /**
     * Mutated during construction, so the caller's item receives the intents as well.
     */
    IntentQueueItem queue;

    private final Context context;

    public CityQueueItem(Context context, Bundle2 bundle, BundleDao bundleDao, IntentQueueItem queue, String cityToOpen) {
        this.context = context;
        this.bundle = bundle;
        this.bundleDao = bundleDao;
        this.queue = queue;
        // Runs once from the constructor. Calling queueIntents again appends intents a second
        // time.
        queueIntents(cityToOpen);
    }

    /**
     * Contains all logic for all permutations of queueing the city/bundle in the queue.
     * @param cityToOpen May be empty.
     */
    public void queueIntents(String cityToOpen) {
        // If no city is specified or this one is specified, actually add this one to the queue
        boolean shouldQueueIntents = TextUtils.isEmpty(cityToOpen) || cityToOpen.equals(bundle.getBundleId());

        // If nothing is specified, queue the city view
        if (TextUtils.isEmpty(cityToOpen)) {
            // With no city given, the city view goes first, ahead of the bundle's own intents.
            Uri cityViewUri = ProviderContract.buildCityUri(bundle.getId());
            queue.addViewIntent(Intent.ACTION_VIEW, cityViewUri, context, CityActivity.class);
        }

        // For a non-matching city nothing is added, so this item may stay empty and
        // ActivityQueueImpl.add will drop it.
        if (shouldQueueIntents){
            queue.addIntent(bundleDao.createViewIntent(bundle));
            queue.addViewIntent(Intent.ACTION_VIEW, bundle.getUri(), context, ProvisioningActivity.class);
        }
    }

    @Override
    public boolean isEnabled() {
        return queue.isEnabled();
    }

    @Override
    public Iterator<Intent> iterator() {
        return queue.iterator();
    }

    @Override
    public int getPriority() {
        return queue.getPriority();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

}
