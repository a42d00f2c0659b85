/*
 * Reports AdWords conversions in front of the Google Analytics tracking and local storage
 * inherited from GoogleAnalyticsAwareDaoEvent. App loads, ticket purchases and in-app purchases
 * each report a fixed label before the parent handles the event. An in-app purchase also sends a
 * value derived from the bundle price, looked up through the parent's one-entry bundle cache.
 */
package hu.belmevo.analytics.dao;

import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.Tracker;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.PGAEvent;

import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class GoogleAnalyticsAndAdWordsAwareDaoEvent extends GoogleAnalyticsAwareDaoEvent {

    /**
     * For example, a price of 2.00 times 315 gives 630.00, which is sent as the string "630.00".
     */
    private static final BigDecimal REVENUE_MULTIPLIER = new BigDecimal(315);

    private final Application application;


    @Inject
    public GoogleAnalyticsAndAdWordsAwareDaoEvent(Application application, ObjectMapper mapper, EventBus eventBus, SettingsStore preferences, Tracker tracker, BundleDao bundleDao, @Named("MARKET_ID") String marketId) {
        super(application, mapper, eventBus, preferences, tracker, bundleDao, marketId);
        this.application = application;
    }

    @Override
    public long insertEvent(PGAEvent event, int archivingDelay) {
        try {
            // Any failure while reporting, including one from the bundle lookup, is dropped, so
            // super.insertEvent still tracks and stores the event.
            switch (event.getEventType()) {
                case AppLoaded:
                    // App loads are reported as non-repeatable with value "0", while the two
                    // purchase types are repeatable.
                    trackConversion("0oUECMXSu2MQgKylyQM", "0", false);
                    break;
                case TicketsPurchase:
                    trackConversion("6ijZCPKg02MQgKylyQM", "0", true);
                    break;
                case InAppPurchase:
                    trackConversion("dh5aCMbPxGMQgKylyQM", conversionValue(event), true);
                    break;
            }
        } catch (Exception ignored) {}
        return super.insertEvent(event, archivingDelay);
    }

    private String conversionValue(PGAEvent event) {
        // This fills the shared cache, so the parent's tracking of the same purchase reuses this
        // bundle instead of querying again.
        Bundle2 bundle = loadBundle(event);
        return bundle.getPrice().multiply(REVENUE_MULTIPLIER).toPlainString();
    }


    private void trackConversion(final String id, final String value, final boolean isRepeatable) {
        sendConversion(application, "959010304", id, value, isRepeatable);
    }

    /**
     * Package-private and non-final, so a subclass in this package can replace the report call.
     */
    void sendConversion(Context context, String conversionId, String label, String value, boolean isRepeatable) {
        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(context, conversionId, label,
                value, isRepeatable);
    }

}
