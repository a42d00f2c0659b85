/*
 * Composes a tell-a-friend email for a bundle or tour and, once PermissionUtil.sendEmail returns,
 * posts a ShareTypeName on the event bus. reportBundle or setTour must run first to store the
 * share type, display name and bundle id. run() then builds the subject from a string resource and
 * the body from an asset template. If loading the template throws IOException, nothing is sent or
 * posted and only a debug log entry is written.
 */
package com.dordalix.sdk.mail;

import android.app.Activity;
import android.util.Log;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.util.AssetHelper;
import com.dordalix.sdk.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import javax.inject.Inject;

public class TellAFriendTaskImpl implements TellFriendTask {
    private final static String logTag = TellAFriendTaskImpl.class.getCanonicalName();
    private final EventBus eventBus;
    private final AssetHelper assetHelper;
    private final Activity activity;

    private String bundleId;
    private String tourName;
    private ShareType shareType;

    @Inject
    public TellAFriendTaskImpl(final Activity activity, final EventBus eventBus, final AssetHelper assetHelper) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.assetHelper = assetHelper;
    }

    @Override
    public void reportBundle(final Bundle2 bundle) {
        if (null != bundle) {
            setShareInfo(shareTypeOf(bundle), bundle.getName(), bundle.getBundleId());
        }
    }

    private ShareType shareTypeOf(final Bundle2 bundle) {
        // A bundle with one tour, or none, is shared as TOUR; two or more tours make it BUNDLE.
        return bundle.getTourCount() > 1 ? ShareType.BUNDLE : ShareType.TOUR;
    }

    public void setTour(final TourRecord tour) {
        if (null != tour) {
            // A tour is shared through its bundleRef, so the link in the body points at that
            // bundle id.
            setShareInfo(ShareType.TOUR, tour.getName(), tour.getBundleRef());
        }
    }

    private void setShareInfo(final ShareType shareType, final String tourName, final String bundleRef) {
        this.shareType = shareType;
        this.tourName = tourName;
        this.bundleId = bundleRef;
    }

    @Override
    public void run() {
        try {
            // Both texts are built before sending; buildBody is the step that can throw, so a
            // failure stops the task before any email goes out.
            final String subject = buildSubject();
            final String body = buildBody();

            PermissionUtil.sendEmail(activity, subject, body);
            // This runs only after sendEmail returns normally. shareType must already be set,
            // because ShareTypeName calls name() on it.
            eventBus.post(new ShareTypeName(shareType));
        } catch (final IOException e) {
            Log.d(logTag, "Could not send tell-a-friend email");
        }
    }

    private String buildSubject() {
        return activity.getString(R.string.check_out_this_bundle, this.tourName);
    }

    private String buildBody() throws IOException {
        final String format = assetHelper.loadAssetText(R.string.asset_tell_a_friend_email);
        return String.format(format, this.tourName, "belmevo://bundle:" + this.bundleId);
    }

}
