/*
 * Turns application events from the bus into analytics records: each onEvent handler builds a
 * PGAEvent through createEvent, which stamps time, location, connectivity, selected tour, bundle,
 * city, campaign and language, then passes it to the event store. Two fields link separate events.
 * navigationMode holds the travel mode of a pending tour navigation; a tour LocationEvent sets it,
 * and later events clear it, in some cases after logging a cancellation. tapEvent holds a prepared
 * finished record for the last tapped or triggered POI, which media progress updates refill and
 * store while the media belongs to that POI.
 */
package hu.belmevo.log.pocket;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.v7.app.AppCompatActivity;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.event.BundleOwnership;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.ConnectionEvent;
import com.dordalix.sdk.event.LoadEvent;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.event.StartupEvent;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.guide.events.CompletedState;
import com.dordalix.sdk.guide.events.StartState;
import com.dordalix.sdk.deal.event.DealHolder;
import com.dordalix.sdk.deal.event.DealSelectedEvent;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.NullLocation;
import com.dordalix.sdk.map.value.Flag;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiHolder;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import hu.belmevo.BundleInfoActivity;
import hu.belmevo.CityActivity;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.activityholder.AppStartedEvent;
import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.GalleryShownEvent;
import hu.belmevo.activityholder.SightsTabShownEvent;
import hu.belmevo.activityholder.ValueRange;
import hu.belmevo.analytics.PGAEvent;
import hu.belmevo.analytics.PGAEventType;
import hu.belmevo.analytics.dao.EventDao;
import hu.belmevo.igp.deal.DealInfo;
import hu.belmevo.igp.deal.DealPurchaseResult;
import hu.belmevo.log.flurry.params.BaseParams;
import hu.belmevo.log.flurry.params.NullParams;
import hu.belmevo.log.flurry.params.UnsetParams;
import hu.belmevo.purchase.event.BundleItemEvent;
import hu.belmevo.purchase.event.PurchaseCancelledEvent;
import hu.belmevo.purchase.event.PurchaseFailedEvent;
import hu.belmevo.purchase.event.PurchaseSucceededEvent;
import hu.belmevo.tickets.BooleanFlag;
import hu.belmevo.tickets.TicketsInterestEvent;
import hu.belmevo.tickets.TicketsReadEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class PocketLogger {

    private final EventBus eventBus;
    private final CitySelection cityManager;
    private final LocationSelector locationManager;
    private final Online online;
    private final TimeProvider clock;
    private final EventDao analyticsStore;
    private final TourSelection tourManager;
    private final SelectedBundle bundleManager;
    private final String appVersionTag;
    private final SettingsStore campaignProvider;
    private final boolean firstRun;
    private final Condition locationEnabledCondition;
    /**
     * Activities whose display is logged as a details view; any other activity class logs nothing
     * on that path.
     */
    private final Map<Class<? extends Activity>, PGAEventType> activityEventTypes;
    /**
     * Travel mode of the tour navigation being measured; null when none, and both navigation log
     * methods check this before createNavigationEvent reads it.
     */
    private LocationEvent.TravelMode navigationMode;
    /**
     * Pending finished record for the last tapped or triggered POI, already typed TapFinished or
     * TriggerFinished; replaced or cleared when another POI or non-POI media is shown.
     */
    private PGAEvent tapEvent;
    private GuideController guideManager;
    private Context context;


    @Inject
    public PocketLogger(final EventBus eventBus, final CitySelection cityManager,
            final LocationSelector locationManager, final Online online,
            final TimeProvider clock, final EventDao analyticsStore,
            final TourSelection tourManager, final SelectedBundle bundleManager,
            @Named("APP_VERSION_NAME") final String appVersionName,
            @Named("APP_VERSION_CODE") final int appVersionCode,
            final SettingsStore campaignProvider, @Named("FIRST_RUN") final boolean firstRun,
            @Named("LOCATION_ENABLED") final Condition locationEnabledCondition, GuideController guideManager, Context context) {

        this.eventBus = eventBus;
        this.cityManager = cityManager;
        this.locationManager = locationManager;
        this.online = online;
        this.clock = clock;
        this.analyticsStore = analyticsStore;
        this.tourManager = tourManager;
        this.bundleManager = bundleManager;
        this.campaignProvider = campaignProvider;
        this.firstRun = firstRun;
        this.locationEnabledCondition = locationEnabledCondition;
        this.guideManager = guideManager;
        this.context = context;

        // Registering makes the bus deliver each posted event to the onEvent overload whose
        // parameter type matches it.
        eventBus.register(this);

        activityEventTypes = new HashMap<>();
        activityEventTypes.put(CityActivity.class, PGAEventType.CityDetailsView);
        activityEventTypes.put(BundleInfoActivity.class, PGAEventType.BundleDetailsView);
        activityEventTypes.put(TourInfoActivity.class, PGAEventType.TourDetailsView);

        // Joins name and code with a slash, so name "2.3" and code 41 give the tag "2.3/41", which
        // is passed to every PGAEvent created here.
        appVersionTag = appVersionName + "/" + appVersionCode;
    }

    public void onEvent(final AppStartedEvent e) {
        final PGAEvent event = createEvent();
        event.setSuccess(true);
        logEvent(PGAEventType.AppStarted, event);

    }

    /**
     * NullParams records a successful app load and BaseParams a failed one.
     */
    public void onEvent(final NullParams e) {
        logAppLoaded(true);

    }

    public void onEvent(final BaseParams e) {
        logAppLoaded(false);

    }

    public void onEvent(final Flag e) {
        final PGAEvent event = createEvent();


        event.setSuccess(e.getValue());
        logEvent(PGAEventType.MapMigration, event);
    }

    public void onEvent(final SightsTabShownEvent e) {
        final PGAEvent event = createEvent();
        logEvent(PGAEventType.SightsTabView, event);
    }

    /**
     * Runs three independent checks on the shown activity: a details view when the flag is set and
     * the class is mapped, a POI interaction when it shows a POI other than the pending tap, and a
     * navigation cancel when navigation is pending but no fragment tagged navi is present.
     */
    public void onEvent(final FlaggedActivityHolder e) {

        final Activity activity = e.getActivity();

        if (e.getFlag() && activityEventTypes.containsKey(activity.getClass())) {
            logEvent(activityEventTypes.get(activity.getClass()), createEvent());
        }

        if (activity instanceof PoiHolder) {
            final Poi poi = ((PoiHolder) activity).getPoi();
            if (poi != null && isPoiDifferentFromTap(poi)) {
                // Passes not-downloaded as the online value and false as triggered, so an unlocked
                // POI is logged as a Tap here.
                logPoiInteraction(poi, !poi.isDownloaded(), false);
            }

        }

        // if we are showing the tour navigation map and the fragment is removed, then log the event of canceling
        // the nav to analytics
        if (navigationMode == LocationEvent.TravelMode.PublicTransport && !isNaviFragmentShown(activity)) {
            // Clearing the mode after logging keeps the cancel from being recorded again for later
            // activities.
            logCanceledTourNavigation();
            navigationMode = null;
        }
    }

    /**
     * Fully qualified because a different LocationEvent class is imported. Only non-null locations
     * are recorded, with accuracy truncated to a whole number (12.7 becomes 12), and recordEvent
     * gets mode 2 rather than the mode 1 used by logEvent.
     */
    public void onEvent(final hu.belmevo.location.LocationEvent event) {

        final Location location = event.getLocation();
        if (location != null) {
            final PGAEvent pgaEvent = createEvent();
            pgaEvent.setLocation(location);
            pgaEvent.setIntParam1((int) location.getAccuracy());
            pgaEvent.setIntParam2((int) clock.millisAt(location));
            recordEvent(PGAEventType.SignificantLocation, pgaEvent, 2);
        }

    }

    /**
     * Logs a cancel only while a mode is pending and the guide is not in a tour; when the guide is
     * in a tour nothing is logged.
     */
    private void logCanceledTourNavigation() {
        // if we were waiting for navigation to start, and now user not in tour, report it
        if (navigationMode != null && guideManager.getMode() != GuideState.IN_TOUR) {
            logEvent(PGAEventType.CanceledTourStartNavigation, createNavigationEvent());
        }

    }

    private void logBeganTourNavigation() {
        if (navigationMode != null) {
            logEvent(PGAEventType.BeganTourStartNavigation, createNavigationEvent());
        }

    }

    /**
     * Callers must check navigationMode for null first, because its code is read here as the first
     * int parameter.
     */
    private PGAEvent createNavigationEvent() {
        PGAEvent event = createEvent();
        event.setIntParam1(navigationMode.getCode());
        return event;
    }

    /**
     * An activity that is not an AppCompatActivity counts as not showing the fragment, so a
     * pending navigation is cancelled for it.
     */
    private boolean isNaviFragmentShown(final Activity activity) {
        return (activity instanceof AppCompatActivity) &&
                ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("navi") != null;

    }

    private void logEvent(PGAEventType pgaEventType, PGAEvent event) {
        recordEvent(pgaEventType, event, 1);
    }

    /**
     * Sets the type on the caller's event before insertion; mode goes to the store unchanged.
     */
    private void recordEvent(PGAEventType pgaEventType, PGAEvent event, int mode) {

        event.setEventType(pgaEventType);
        analyticsStore.insertEvent(event, mode);
    }

    public void onEvent(final GalleryShownEvent e) {

        final PGAEvent event = createEvent();
        logEvent(PGAEventType.GalleryView, event);

    }

    public void onEvent(StartState startState) {
        logEvent(PGAEventType.RoamingStarted, createEvent());

    }


    /**
     * Sets the InAppPurchase type itself, which is why its two callers insert with mode 1 directly
     * instead of going through logEvent.
     */
    private PGAEvent createPurchaseEvent(boolean success, Bundle2 bundle) {
        PGAEvent event = createEvent();
        event.setBundleId(bundle.getBundleId());
        event.setSuccess(success);
        event.setEventType(PGAEventType.InAppPurchase);
        return event;
    }

    public void onEvent(final CompletedState e) {
        final PGAEvent event = createEvent();

        // Overrides the online value set by createEvent with whether the selected tour is
        // incomplete; getSelected must return a tour here, or this throws.
        event.setOnline(! tourManager.getSelected().isComplete());

        logEvent(PGAEventType.TourStarted, event);
    }

    public void onEvent(final PurchaseSucceededEvent e) {
        logBonusPurchase(true, e.getBundle());

    }

    public void onEvent(final PurchaseFailedEvent e) {
        logBonusPurchase(false, e.getBundle());

    }

    /**
     * Both purchase success and failure go through logBundlePurchase with the BonusPurchase type.
     */
    private void logBonusPurchase(final boolean success, final Bundle2 bundle) {
        logBundlePurchase(success, bundle, PGAEventType.BonusPurchase);
    }

    public void onEvent(BundleItemEvent event) {
        PGAEvent pgaEvent = createPurchaseEvent(true, event.getBundle());
        pgaEvent.setTransactionId(event.getItemId());
        analyticsStore.insertEvent(pgaEvent, 1);

    }

    public void onEvent(PurchaseCancelledEvent event) {
        PGAEvent pgaEvent = createPurchaseEvent(false, event.getBundle());
        analyticsStore.insertEvent(pgaEvent, 1);
    }

    private void logBundlePurchase(final boolean success, final Bundle2 bundle, PGAEventType bonusPurchase) {
        final PGAEvent event = createEvent();

        event.setBundleId(bundle.getBundleId());
        event.setSuccess(success);

        logEvent(bonusPurchase, event);
    }

    /**
     * Ownership is recorded as the success flag of a BundleDownload record, through the same path
     * as bonus purchases.
     */
    public void onEvent(final BundleOwnership e) {
        logBundlePurchase(e.getOwned(), e.getBundle(), PGAEventType.BundleDownload);

    }

    /**
     * Synchronized with updateMediaProgress and the MediaIndexEvent handler, because all three
     * read or replace tapEvent. A locked PoiRecord only logs a preview and leaves tapEvent as it
     * was; any other POI logs a Tap or Trigger, then prepares a fresh tapEvent of the matching
     * finished type for media progress to fill in.
     */
    private synchronized void logPoiInteraction(final Poi poi, boolean online, final boolean triggered) {
        final PGAEvent event = createEvent();

        event.setPoi(poi);
        event.setOnline(online);

        if (poi instanceof PoiRecord && !poi.isUnlocked()) {
            logEvent(PGAEventType.PoiPreview, event);

        } else {

            logEvent(triggered ? PGAEventType.Trigger : PGAEventType.Tap, event);

            tapEvent = createEvent();
            tapEvent.setPoi(poi);
            tapEvent.setOnline(online);
            final Resource res = poi.getResourceItem();
            if (res != null) {
                // The remark holds the media type's string form; it stays unset when the POI has
                // no resource.
                tapEvent.setRemark(res.getMediaType().toString());
            }

            tapEvent.setEventType(triggered ? PGAEventType.TriggerFinished : PGAEventType.TapFinished);
        }

    }
    /**
     * True when no tap is pending or its URI differs, so the same POI is not logged twice in a
     * row.
     */
    private boolean isPoiDifferentFromTap(final Poi poi) {
        return tapEvent == null || !tapEvent.getUri().equals(poi.getUri());
    }

    public void onEvent(final BufferingEvent e) {
        updateMediaProgress(e.getMedia(), 100, e.getPercent());
    }

    /**
     * Records only progress for the POI of the pending tap. The second argument goes to intParam1
     * and the third, integer-divided by 1000, to intParam2. On every update the same tapEvent
     * object is given a fresh timestamp and passed to insertEvent.
     */
    private synchronized void updateMediaProgress(MediaItem media, int duration, int position) {
        final Poi poi = media.getPoiItem();
        if (poi != null && tapEvent != null && poi.getUri().equals(tapEvent.getUri())) {
            final int playMillis;

            tapEvent.setIntParam1(duration);

            playMillis = position / 1000;

            tapEvent.setIntParam2(playMillis);
            tapEvent.setTimestamp(clock.currentMillis());

            analyticsStore.insertEvent(tapEvent, 1);
        }
    }

    public void onEvent(final PlaybackProgressEvent e) {
        final int duration = e.getDuration();

        // Converts position to a whole percent of duration, so position 30000 and duration 120000
        // give 25; a duration of zero or less gives 0 and avoids dividing by zero.
        final int played = duration > 0 ? e.getPosition() * 100 / duration : 0;
        updateMediaProgress(e.getMedia(), played, duration);
    }

    public void onEvent(final LocationEvent e) {
        // Only navigation towards a tour is measured; the mode is stored first because
        // logBeganTourNavigation reads it.
        if (e.getPayload() instanceof TourRecord) {
            navigationMode = e.getTravelMode();
            logBeganTourNavigation();
        }

    }

    public void onEvent(final ConnectionEvent e) {
        // undo any starting navigation measurement, no more valid.
        logCanceledTourNavigation();
        // Cleared only after the cancel check, because logCanceledTourNavigation needs the mode.
        navigationMode = null;
    }

    /**
     * Startup and load events drop any pending navigation without logging a cancel.
     */
    public void onEvent(final StartupEvent e) {
        navigationMode = null;
    }


    public void onEvent(final LoadEvent e) {
        navigationMode = null;
    }

    /**
     * Synchronized because it replaces tapEvent, which the other synchronized methods share.
     */
    public synchronized void onEvent(final MediaIndexEvent e) {

        final MediaItem m = e.getMedia();
        if (m instanceof Poi) {
            final Poi poi = (Poi)m;

            if (isPoiDifferentFromTap(poi)) {
                // we show a different POI than the one that was in tap earlier, so now even not tapped, transfer the interruption of play into the tap record
                tapEvent = null;
                // Whether the media index event is location-based decides between Trigger and Tap.
                logPoiInteraction(poi, !poi.isDownloaded(), e.isLocation());
            }

        } else {
            // Non-POI media clears the pending tap, so later progress cannot match the old POI.
            tapEvent = null;
        }
    }

    public void onEvent(DealSelectedEvent event) {
        PGAEvent pgaEvent = createIgpEvent(event);
        logEvent(PGAEventType.IGPInterest, pgaEvent);
    }

    public void onEvent(DealInfo event) {
        PGAEvent pgaEvent = createIgpEvent(event);
        logEvent(PGAEventType.IGPRead, pgaEvent);
    }

    /**
     * Deal selection, deal info and purchase results are all DealHolder values, so they share this
     * event, which carries the deal's POI.
     */
    private PGAEvent createIgpEvent(DealHolder holder) {
        PGAEvent pgaEvent = createEvent();
        Poi poi = holder.getDeal().getPoiItem();
        pgaEvent.setPoi(poi);
        return pgaEvent;
    }

    public void onEvent(DealPurchaseResult event) {
        PGAEvent pgaEvent = createIgpEvent(event);
        pgaEvent.setSuccess(event.isSuccess());
        logEvent(PGAEventType.IGPPurchase, pgaEvent);
    }

    public void onEvent(TicketsInterestEvent event) {
        PGAEvent pgaEvent = createEvent();
        logEvent(PGAEventType.TicketsInterest, pgaEvent);
    }

    public void onEvent(TicketsReadEvent event) {
        PGAEvent pgaEvent = createEvent();
        logEvent(PGAEventType.TicketsRead, pgaEvent);
    }

    public void onEvent(BooleanFlag event) {
        PGAEvent pgaEvent = createEvent();
        pgaEvent.setSuccess(event.getValue());
        logEvent(PGAEventType.TicketsPurchase, pgaEvent);
    }

    public void onEvent(UnsetParams event) {
        PGAEvent pgaEvent = createEvent();
        logEvent(PGAEventType.ShowMapRequested, pgaEvent);
    }

    public void onEvent(ValueRange valueRange) {
        PGAEvent pgaEvent = createEvent();

        // Success means the range minimum is at least 2000. Any bounds become a remark, so bounds
        // 3 and 7 give "err: 3 7"; null or empty bounds leave the remark unset.
        pgaEvent.setSuccess(valueRange.getMinimum() >= 2000);
        int[] bounds = valueRange.getBounds();
        if (bounds != null && bounds.length > 0) {
            StringBuilder errMsg = new StringBuilder("err:");
            for (int b : bounds) {
                errMsg.append(' ').append(b);
            }
            pgaEvent.setRemark(errMsg.toString());
        }
        logEvent(PGAEventType.Onboarding, pgaEvent);
    }


    /**
     * Returns -1 when the bus holds no selected city.
     */
    private long getUserCityId () {
        City city = SelectedCityHolder.findSelected(eventBus);
        return city != null ? city.getCityId() : -1;
    }

    private void logAppLoaded(boolean success) {
        final PGAEvent event = createEvent();

        event.setSuccess(success);
        logEvent(PGAEventType.AppLoaded, event);
    }

    /**
     * Captures the shared context at creation time. Location and user city id are set only when
     * the last location is not the null location. The campaign comes from the CURRENT_CAMPAIGN
     * setting.
     */
    private PGAEvent createEvent() {
        final PGAEvent event = new PGAEvent(appVersionTag);
        event.setTimestamp(clock.currentMillis());
        final Location location = locationManager.getLastLocation();
        if (! NullLocation.isNull(location)) {
            event.setLocation(location);
            event.setUserCityId(getUserCityId());
        }
        event.setOnline(online.isSatisfied());
        event.setTour(tourManager.getSelected());
        event.setBundle(bundleManager.getSelectedBundle());
        event.setSelectedCity(cityManager.getSelectedCity());
        event.setFirstRun(firstRun);
        event.setCampaign(campaignProvider.getString("CURRENT_CAMPAIGN"));
        event.setLocationEnabled(locationEnabledCondition.isSatisfied());
        // Stores the language code of the default locale, such as "en".
        event.setLang(Locale.getDefault().getLanguage());

        return event;

    }
}
