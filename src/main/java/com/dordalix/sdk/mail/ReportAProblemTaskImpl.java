/*
 * Builds a problem-report email whose subject identifies the device and, optionally, a bundle, POI
 * or tour. reportBundle, reportPoi, setTour or setIdentifiers store a prefix and up to two parts.
 * run() then formats the subject from that state and passes it to PermissionUtil.sendEmailTo with
 * a null body. The last setter called wins; with none called, the subject holds the default
 * BUNDLE-ID_ prefix and the device id only.
 */
package com.dordalix.sdk.mail;

import android.app.Activity;
import android.text.TextUtils;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.util.PermissionUtil;

import javax.inject.Inject;

public class ReportAProblemTaskImpl implements ReportProblemTask {

    private final Activity activity;
    private final DeviceInfo appInfo;

    /**
     * The default matches the bundle prefix, so an unconfigured report is labelled like a bundle
     * report.
     */
    private String idPrefix = "BUNDLE-ID_";
    private String firstPart;
    private String secondPart;

    @Inject
    public ReportAProblemTaskImpl(final Activity activity, final DeviceInfo appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public void reportBundle(final Bundle2 bundle) {
        // A null argument leaves any earlier identifiers unchanged instead of clearing them.
        if (null != bundle) {
            setIdentifiers("BUNDLE-ID_", bundle.getName(), bundle.getBundleId());
        }
    }

    @Override
    public void reportPoi(final PoiRecord poi) {
        if (null != poi) {
            // A POI contributes its toString() text and its numeric id turned into a string.
            setIdentifiers("POI-ID_", poi.toString(), String.valueOf(poi.getPoiId()));
        }
    }

    public void setTour(final TourRecord tourRecord) {
        if (null != tourRecord) {
            setIdentifiers("TOUR-ID_", tourRecord.getName(), tourRecord.getBundleRef());
        }
    }

    public void setIdentifiers(final String idPrefix, final String firstPart, final String secondPart) {
        this.idPrefix = idPrefix;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public void run() {
        final String subject = buildSubject();
        PermissionUtil.sendEmailTo(activity, subject, null, "info@company.example");
    }

    private String buildSubject() {
        final StringBuilder build = new StringBuilder();
        // Example: prefix "POI-ID_", device id "D1", parts "Museum" and "42" give "Report a
        // problem (POI-ID_D1_Museum_42)".
        build.append("Report a problem (").append(idPrefix).append(appInfo.getDeviceId());

        appendPart(build, firstPart);

        appendPart(build, secondPart);

        build.append(')');
        return build.toString();
    }

    private void appendPart(final StringBuilder build, final String part) {
        // Null or empty parts add nothing, not even the underscore; with only secondPart "7" the
        // subject is "Report a problem (BUNDLE-ID_D1_7)".
        if (!TextUtils.isEmpty(part)) {
            build.append('_').append(part);
        }
    }

}
