/*
 * Turns application events delivered on the EventBus into named analytics events, sent through
 * EventLogger. The constructor registers the singleton on the bus. Each onEvent overload builds a
 * fresh EventParams through createParams and logs one event, sometimes after reading the guide
 * mode, the selected city or the group state. Three pieces of state span events: lastTriggerUri
 * skips repeat logs for the same POI until a ReadyState clears it, topInfoOpened mirrors the
 * latest ExpandSignal, and joinedGroup tracks whether the current group's join was logged. These
 * use volatile and atomic fields because handlers run on whichever thread posts the event.
 */
package hu.belmevo.log.flurry;

import android.app.Activity;
import android.net.Uri;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleProvider;
import com.dordalix.sdk.bundle.event.BundleOwnership;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.event.Unspecified;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.direction.signal.ExpandSignal;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.guide.events.TourLocationState;
import com.dordalix.sdk.mail.ShareTypeName;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiHolder;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.AppStartedEvent;
import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.analytics.PGAEvent;
import hu.belmevo.apploader.startup.StartupFlag;
import hu.belmevo.apprate.AppRatingEvent;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.feed.ShareTarget;
import hu.belmevo.feed.event.FeedItemEvent;
import hu.belmevo.feed.event.FeedShareEvent;
import hu.belmevo.feed.event.TracklogAddResult;
import hu.belmevo.foursquare.ApiLimitEvent;
import hu.belmevo.group.GroupChangedEvent;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.UnsetGroupEvent;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.params.BaseParams;
import hu.belmevo.log.flurry.params.NullParams;
import hu.belmevo.log.flurry.params.CouponEvent;
import hu.belmevo.log.flurry.params.IntValue;
import hu.belmevo.log.flurry.params.NamedValue;
import hu.belmevo.log.flurry.params.ParamList;
import hu.belmevo.log.flurry.params.ParamPool;
import hu.belmevo.log.flurry.params.ParamSet;
import hu.belmevo.log.flurry.params.BlankParams;
import hu.belmevo.log.flurry.params.LongValue;
import hu.belmevo.log.flurry.params.StringValue;
import hu.belmevo.log.flurry.params.TextValue;
import hu.belmevo.log.flurry.params.ParamValue;
import hu.belmevo.log.flurry.params.UnsetParams;
import hu.belmevo.purchase.event.BundleItemEvent;
import hu.belmevo.purchase.event.PurchaseCancelledEvent;
import hu.belmevo.purchase.event.PurchaseFailedEvent;
import hu.belmevo.purchase.event.PurchaseSucceededEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.springframework.util.StringUtils;

/**
 * Translates events received through the EventBus to Flurry log entries.
 */
@Singleton
public class FlurryLogger {
    private final EventLogger eventLogger;
    private final EventBus eventBus;
    private final CitySelection cityProvider;
    private final GuideController tourGuide;
    private final Provider<EventParams> eventParamsProvider;
    private final TravelerGroup groupManager;
    /**
     * Starts false. It becomes true when GroupJoined is logged and returns to false when the group
     * state becomes null; see the GroupChangedEvent handler.
     */
    private final AtomicBoolean joinedGroup = new AtomicBoolean();

    /**
     * Starts true, so node triggers logged before any ExpandSignal report topInfoOpened as true.
     */
    private volatile boolean topInfoOpened = true;
    /**
     * Uri of the last POI logged as Trigger, Tap or PoiPreview. While it is null, the next POI
     * counts as new.
     */
    private volatile Uri lastTriggerUri = null;

    @Inject
    public FlurryLogger(final EventLogger eventLogger, final EventBus eventBus,
            final CitySelection cityProvider, final GuideController tourGuide,
            final Provider<EventParams> eventParamsProvider, final TravelerGroup groupManager) {
        this.eventLogger = eventLogger;
        this.eventBus = eventBus;
        this.cityProvider = cityProvider;
        this.tourGuide = tourGuide;
        this.eventParamsProvider = eventParamsProvider;
        this.groupManager = groupManager;
        // Plain register does not deliver earlier sticky events, so only events posted after this
        // singleton exists are translated.
        this.eventBus.register(this);
    }

    /**
     * Each call takes a new map from the provider and fills in appName, deviceId and, when a
     * location exists, inCity.
     */
    private EventParams createParams() {
        return eventParamsProvider.get().addDefaults();
    }

    @SuppressWarnings("unused")
    public void onEvent(final BundleOwnership bundleOwnership) {
        final Bundle2 bundle = bundleOwnership.getBundle();
        final boolean ownershipSuccess = bundleOwnership.getOwned();

        // Uses the at-most-one-tour rule, so a bundle with zero tours is reported as singleTour
        // here, unlike the purchase events, which go through addSingleTourBundle.
        final EventParams eventParams = createParams().addBundleAtMostOneTour(bundle);
        eventParams.putYesNo("success", ownershipSuccess);

        eventParams.put("language", bundleOwnership.getBundle().getLanguage());
        eventLogger.logEvent("BundleDownload", eventParams);
    }

    /**
     * Uses the parameterless logEvent, so this event carries no appName or deviceId; the same
     * holds for MapSettingsOpened.
     */
    @SuppressWarnings("unused")
    public void onEvent(final AppStartedEvent event) {
        eventLogger.logEvent("AppStarted");
    }

    /**
     * Always adds city, which is "-1" when none is selected. Tour and bundle are added only when a
     * tour or a bundle is selected.
     */
    @SuppressWarnings("unused")
    public void onEvent(final UnsetParams event) {
        final EventParams params = createParams();
        params.addCity();
        params.addCurrentTour();
        params.addCurrentBundle();

        eventLogger.logEvent("ShowMapRequested", params);
    }

    /**
     * NullParams logs AppLoading with success "true", and BaseParams logs it with "false".
     */
    @SuppressWarnings("unused")
    public void onEvent(final NullParams event) {
        logAppLoading(true);
    }

    @SuppressWarnings("unused")
    public void onEvent(final BaseParams l) {
        logAppLoading(false);
    }

    @SuppressWarnings("unused")
    public void onEvent(final ParamList event) {
        eventLogger.logEvent("ManualAppExit", createParams());
    }

    @SuppressWarnings("unused")
    public void onEvent(final ParamPool event) {
        eventLogger.logEvent("MapSettingsOpened");
    }

    @SuppressWarnings("unused")
    public void onEvent(final ApiLimitEvent event) {
        eventLogger.logEvent("FoursquareQuotaExceeded", createParams());
    }

    /**
     * success is written through Boolean.toString as "true" or "false", not through YesNoFormatter
     * like the other success keys.
     */
    private void logAppLoading(final boolean empty) {
        final EventParams params = createParams();
        params.put("success", Boolean.toString(empty));
        eventLogger.logEvent("AppLoading", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final ShareTypeName event) {
        // subject holds the share type's name.
        final EventParams params = createParams();
        params.put("subject", event.getName());
        eventLogger.logEvent("TellaFriendClicked", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final StringValue event) {
        logSearch(event, "CitySearch");
    }

    @SuppressWarnings("unused")
    public void onEvent(final TextValue event) {
        logSearch(event, "PoiSearch");
    }

    /**
     * Shared by both searches: StringValue is logged as CitySearch and TextValue as PoiSearch,
     * each with the event's value under searchTerm.
     */
    private void logSearch(final ParamValue event, final String eventName) {
        final EventParams params = createParams();
        params.put("searchTerm", event.getValue());
        eventLogger.logEvent(eventName, params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final BlankParams event) {
        eventLogger.logEvent("MyGuidesView", createParams());
    }

    @SuppressWarnings("unused")
    public void onEvent(final Unspecified event) {
        eventLogger.logEvent("CitiesListView", createParams());
    }

    @SuppressWarnings("unused")
    public void onEvent(final CouponEvent event) {
        // The success flag and the coupon code are always set. On success, bundle or bonus details
        // plus the issuer are added; on failure, a reason is added.
        final CouponValidationResult result = event.getResult();
        final EventParams params = createParams();
        final boolean success = result.isSuccess();
        putCouponSuccess(result.getCoupon(), params, success);
        if (success) {
            putCouponDetails(result, params);
        } else {
            putCouponReason(result.getStatus(), params);
        }
        eventLogger.logEvent("CouponValidation", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final FeedItemEvent event) {
        // Only the CLOSED type is logged; every other feed item event type is ignored.
        if (event.getType() == FeedItemEvent.FeedItemEventType.CLOSED) {
            eventLogger.logEvent("TrackClosed ", createParams());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final LocationEvent event) {
        final EventParams params = createParams();
        putNavigation(event, params);
        eventLogger.logEvent("NavigateTo", params);
    }

    /**
     * The source's string form is used as the subject value and also as the key for the id. For
     * example, a source that prints as "poi" with id 7 gives subject=poi and poi=7.
     */
    private void putNavigation(final LocationEvent event, final EventParams params) {
        final String subject = event.getSource().toString();
        params.put("subject", subject);
        params.putLong(subject, event.getId());
    }

    private void putCouponSuccess(final String coupon, final EventParams params,
            final boolean success) {
        params.putYesNo("success", success);
        params.put("coupon", coupon);
    }

    /**
     * A coupon without a bundle is logged with the bonus net amount, which PriceAmount reads from
     * the bus.
     */
    private void putCouponDetails(final CouponValidationResult result, final EventParams params) {
        if (result.hasBundle()) {
            params.put("bundle", result.getBundle());
        } else {
            params.put("bonus", PriceAmount.fromEvents(eventBus).getNetAmount().toString());
        }

        params.put("partner ", result.getIssuer());
    }

    /**
     * Three statuses have their own reason strings; any other status is reported as wrongCode.
     */
    private void putCouponReason(final CouponValidationResult.CouponStatus status, final EventParams params) {

        String reason;
        switch (status) {
        case AlreadyUsed:
            reason = "codeAlreadyUsed";
            break;
        case PartnerNotInCampaign:
            reason = "wrongPartner";
            break;
        case UserNotAllowed:
            reason = "oldUserInvited";
            break;
        default:
            reason = "wrongCode";
            break;
        }
        params.put("reason", reason);
    }

    /**
     * Logs a failed CouponValidation with reason networkError, taking the coupon code from the
     * event's name.
     */
    @SuppressWarnings("unused")
    public void onEvent(final NamedValue event) {
        final String coupon = event.getName();
        final EventParams params = createParams();
        putCouponSuccess(coupon, params, false);
        params.put("reason", "networkError");
        eventLogger.logEvent("CouponValidation", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final LongValue event) {
        // Subject node with city and activity context; the node id comes straight from the event
        // value.
        final EventParams params = createParamsForSubject("node");
        final long nodeId = event.getValue();
        params.put("node", Long.toString(nodeId));
        eventLogger.logEvent("Tap", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final FlaggedActivityHolder event) {
        final Activity activity = event.getActivity();
        // An activity that holds a POI is logged as a non-location trigger, so it goes through
        // logTap and its duplicate check.
        if (activity instanceof PoiHolder) {
            final MediaItem poi = ((PoiHolder) activity).getPoi();
            final boolean location = false;
            logMediaTrigger(poi, location);
        }
    }

    /**
     * Location-triggered media goes to logPoiTrigger and all other media to logTap; null media is
     * ignored.
     */
    public void onEvent(final MediaIndexEvent event) {
        logMediaTrigger(event.getMedia(), event.isLocation());
    }

    private void logMediaTrigger(final MediaItem mediaItem, final boolean location) {
        if (mediaItem != null) {
            if (location) {
                logPoiTrigger(mediaItem);
            } else {
                logTap(mediaItem);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final ReadyState event) {
        // Clears the duplicate marker, so the same POI can be logged again after this event.
        lastTriggerUri = null;
    }

    /**
     * Compares Uris with equals; while lastTriggerUri is null, any POI with a Uri counts as new.
     */
    private boolean isNewPoi(final Poi poi) {
        return !poi.getUri().equals(lastTriggerUri);
    }

    /**
     * Only Poi instances are logged, and a repeat of the last Uri is skipped. The Uri is recorded
     * after logging, and Trigger and Tap share this marker, so tapping the POI that was just
     * triggered logs nothing.
     */
    private void logPoiTrigger(final MediaItem mediaItem) {
        if (mediaItem instanceof Poi) {
            final Poi poi = (Poi) mediaItem;
            if (isNewPoi(poi)) {
                final EventParams params = createParamsForSubject("poi");
                putPoi(params, poi);
                eventLogger.logEvent("Trigger", params);
                lastTriggerUri = poi.getUri();
            }
        }
    }

    /**
     * Node triggers have no duplicate check; each event logs Trigger with the node id and the
     * current topInfoOpened value.
     */
    @SuppressWarnings("unused")
    public void onEvent(final TourLocationState event) {
        final EventParams params = createParamsForSubject("node");
        putNode(params, event.getLocation());
        params.putBoolean("topInfoOpened", topInfoOpened);
        eventLogger.logEvent("Trigger", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final ExpandSignal event) {
        topInfoOpened = event.isExpanded();
    }

    /**
     * A new POI logs Tap, or PoiPreview when it is a PoiRecord that is not unlocked, and updates
     * the duplicate marker. A Note always logs Tap with subject diaryEvent and no id. A repeated
     * POI or any other media type logs nothing, because params stays null.
     */
    public void logTap(final MediaItem mediaItem) {
        EventParams params = null;
        String eventName = "Tap";
        if (mediaItem instanceof Poi) {
            final Poi poi = (Poi) mediaItem;
            if (isNewPoi(poi)) {
                params = createParamsForSubject("poi");
                params.put("poi", getPoiIdString(poi));
                lastTriggerUri = poi.getUri();
                eventName = mediaItem instanceof PoiRecord && !((PoiRecord) mediaItem).isUnlocked()
                        ? "PoiPreview" : "Tap";
            }
        } else if (mediaItem instanceof Note) {
            params = createParamsForSubject("diaryEvent");
        }

        if (params != null) {
            eventLogger.logEvent(eventName, params);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final ParamSet event) {
        eventLogger.logEvent("ClearAllData", createParams());
    }

    /**
     * Adds city, subject and activity. When the activity is touring, it also adds Tour, taken from
     * the guide's current target.
     */
    private EventParams createParamsForSubject(final String subject) {

        final EventParams params = createParams().addCity();
        params.put("subject", subject);

        final String activityState = getActivityState();
        params.put("activity", activityState);

        if (activityState.equals("touring")) {
            params.put("Tour", Long.toString(tourGuide.getTarget().getTourId()));
        }

        return params;
    }

    /**
     * IN_TOUR, IN_SOFT_BREAK and BROWSE_TOUR map to touring; every other mode maps to roaming.
     */
    private String getActivityState() {
        final String activityState;
        switch (tourGuide.getMode()) {
        case IN_TOUR:
        case IN_SOFT_BREAK:
        case BROWSE_TOUR:
            activityState = "touring";
            break;
        default:
            activityState = "roaming";
        }
        return activityState;
    }

    private void putNode(final EventParams params, final TourGraphNode node) {
        final long nodeId = node.getId();
        params.put("node", Long.toString(nodeId));
    }

    private void putPoi(final EventParams params, final Poi poi) {
        params.put("poi", getPoiIdString(poi));
    }

    /**
     * A POI that is not a PoiRecord is reported with the fixed PGAEvent.FOURSQUARE_POI_ID, not an
     * id of its own.
     */
    private String getPoiIdString(final Poi poi) {
        final long poiId = poi instanceof PoiRecord ? ((PoiRecord) poi).getPoiId()
                : PGAEvent.FOURSQUARE_POI_ID.longValue();
        return Long.toString(poiId);
    }

    @SuppressWarnings("unused")
    public void onEvent(final FeedShareEvent event) {
        // EMAIL maps to DiaryChapterEmailShare; every other target maps to
        // DiaryChapterFacebookShare.
        if (ShareTarget.EMAIL == event.getShareTarget()) {
            logDiaryShare(event, "success", "DiaryChapterEmailShare");
        } else {
            logDiaryShare(event, "success", "DiaryChapterFacebookShare");
        }
    }

    private void logDiaryShare(final FeedShareEvent event, final String successKey,
            final String eventName) {
        final EventParams params = createParams();
        params.putYesNo(successKey, event.isSuccess());
        eventLogger.logEvent(eventName, params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final BundleItemEvent event) {
        logPurchase("InAppPurchaseSuccessful", event);
    }

    /**
     * All four purchase handlers share this method and use addSingleTourBundle, so only a bundle
     * with exactly one tour counts as singleTour.
     */
    private void logPurchase(final String eventName, final BundleProvider event) {
        final EventParams params = createParams().addSingleTourBundle(event.getBundle());
        eventLogger.logEvent(eventName, params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final PurchaseCancelledEvent event) {
        logPurchase("InAppPurchaseFailed", event);
    }

    @SuppressWarnings("unused")
    public void onEvent(final PurchaseSucceededEvent event) {
        logPurchase("BonusPurchaseSuccessful", event);
    }

    @SuppressWarnings("unused")
    public void onEvent(final PurchaseFailedEvent event) {
        logPurchase("BonusPurchaseFailed", event);
    }

    @SuppressWarnings("unused")
    public void onEvent(final TracklogAddResult event) {
        final EventParams params = createParams();

        // collecting multimedia attributes
        final List<String> multiMedia = new ArrayList<String>(3);

        final Note results = event.getNote();

        if (results.hasImages()) {
            multiMedia.add("photo");
        }

        if (results.hasImageRefs()) {
            multiMedia.add("audio");
        }

        if (results.hasComment()) {
            multiMedia.add("note");
        }

        // The parts are joined with "&" in photo, audio, note order; for example, images plus a
        // comment give "photo&note", and none gives "".
        final String multiMediaValue = StringUtils.collectionToDelimitedString(multiMedia, "&");
        params.put("type", multiMediaValue);

        // Touring versus roaming here depends on whether the guide has a target, not on the guide
        // mode that createParamsForSubject uses. In the roaming case the selected city's id is
        // logged.
        final TourRecord tour = tourGuide.getTarget();
        if (tour != null) {
            params.put("activity", "touring");
            params.putLong("Tour", tour.getTourId());
        } else {
            params.put("activity", "roaming");
            params.putLong("city", cityProvider.getSelectedCity().getCityId());
        }

        eventLogger.logEvent("NewDiaryEvent", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final AppRatingEvent event) {
        final EventParams params = createParams();
        // selection holds the enum constant name of the user's choice.
        params.put("selection", event.getChoice().name());
        eventLogger.logEvent("AppRatingDialog", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final StartupFlag event) {
        final EventParams params = createParams();
        // The startup flag's enabled value is logged through YesNoFormatter as
        // neededUserInteraction.
        params.putYesNo("neededUserInteraction", event.getEnabled());
        eventLogger.logEvent("LaunchingWithStartupParameters", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final IntValue event) {
        final EventParams params = createParams();
        final int num = event.getValue();
        // The event's integer value is logged under seq.
        params.putInt("seq", num);
        eventLogger.logEvent("IabConflictDialogShown", params);
    }

    @SuppressWarnings("unused")
    public void onEvent(final GroupChangedEvent event) {
        final TravelerGroup.GroupState state = groupManager.getState();
        final boolean groupSet = state != null;
        // compareAndSet(!groupSet, groupSet) succeeds only when the group state changes. A change
        // from no group to a group flips false to true and logs GroupJoined once; a change from a
        // group to none flips true to false silently and arms the next join. Repeats in the same
        // state fail and log nothing. For example, states A, A, null, B log a join for A, nothing,
        // nothing, then a join for B.
        final boolean joining = joinedGroup.compareAndSet(!groupSet, groupSet);
        if (joining) {
            if (groupSet) {
                final EventParams params = createParams();
                params.putYesNo("leader", state.isLeader());
                eventLogger.logEvent("GroupJoined", params);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final UnsetGroupEvent event) {
        // Logged with the default parameters only.
        eventLogger.logEvent("GroupNotSupported", createParams());
    }
}
