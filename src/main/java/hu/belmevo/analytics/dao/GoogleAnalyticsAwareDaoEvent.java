/*
 * Sends each analytics event to Google Analytics before handing it to DaoEventImpl for local
 * storage, and swallows tracking failures so storage always runs. Location events are skipped.
 * Bundle detail views and in-app purchases attach product data from a bundle that is looked up by
 * id and held in a one-entry cache, which the AdWords subclass also reads through loadBundle.
 */
package hu.belmevo.analytics.dao;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.PGAEvent;
import hu.belmevo.analytics.PGAEventType;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Event DAO that also reports the events to Google Analytics.
 */
public class GoogleAnalyticsAwareDaoEvent extends DaoEventImpl {

    private final Tracker tracker;
    private final BundleDao bundleDao;
    private final String marketId;
    /**
     * The last bundle loaded; it is reused while later events carry the same bundle id and
     * replaced when one differs.
     */
    private Bundle2 cachedBundle;

    @Inject public GoogleAnalyticsAwareDaoEvent(Application application, ObjectMapper mapper, EventBus eventBus, SettingsStore preferences, Tracker tracker, BundleDao bundleDao, @Named("MARKET_ID") String marketId) {
        super(application, mapper, eventBus, preferences);
        this.tracker = tracker;
        this.bundleDao = bundleDao;
        this.marketId = marketId;
    }

    @Override
    public long insertEvent(PGAEvent event, int archivingDelay) {
        // don't let the reporting of events to GA interfere with their persistence to PGA
        try {
            trackEvent(event);
        } catch (Exception ignored) {}
        return super.insertEvent(event, archivingDelay);
    }

    private void trackEvent(PGAEvent event) {
        PGAEventType eventType = event.getEventType();
        if (isUntracked(eventType)) return;
        // Every tracked event uses category "app_event" and the event type's name as the action.
        HitBuilders.EventBuilder trackerEvent = new HitBuilders.EventBuilder("app_event", eventType.toString());
        if (eventType == PGAEventType.BundleDetailsView) {
            trackerEvent.addProduct(toProduct(loadBundle(event)));
            trackerEvent.setProductAction(new ProductAction("detail"));
        } else if (eventType == PGAEventType.InAppPurchase) {
            cachedBundle = loadBundle(event);
            ProductAction purchaseAction = new ProductAction("purchase");
            purchaseAction.setTransactionId(event.getTransactionId());
            purchaseAction.setTransactionAffiliation(marketId);
            // The revenue is the bundle price as a double, matching the single unit that toProduct
            // sets.
            purchaseAction.setTransactionRevenue(cachedBundle.getPrice().doubleValue());
            trackerEvent.addProduct(toProduct(cachedBundle));
            trackerEvent.setProductAction(purchaseAction);
        }
        // A hit is sent for every type not skipped above, including types that get no product
        // data.
        tracker.send(trackerEvent.build());
    }

    private boolean isUntracked(PGAEventType eventType) {
        return eventType == PGAEventType.SignificantLocation;
    }

    private Product toProduct(Bundle2 bundle) {
        return new Product().setId(bundle.getBundleId()).setName(bundle.getName())
                .setQuantity(1).setPrice(bundle.getPrice().doubleValue());
    }

    protected Bundle2 loadBundle(PGAEvent event) {
        String bundleId = event.getBundleId();
        // A null cache or a different id triggers a lookup. For example, two events for bundle A
        // query once, and a following event for B queries again and evicts A.
        if (cachedBundle == null || !cachedBundle.getBundleId().equals(bundleId)) {
            cachedBundle = bundleDao.findBundleById(bundleId);
        }
        return cachedBundle;
    }
}
