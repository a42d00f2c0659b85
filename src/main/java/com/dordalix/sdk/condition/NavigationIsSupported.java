/*
 * Counts once, at construction, how many activities can handle a VIEW intent for a
 * google.navigation URI. The condition holds when at least one can. The count is cached, so apps
 * installed or removed later show up only in a new instance, and getActivityCount exposes the
 * stored number.
 */
package com.dordalix.sdk.condition;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import javax.inject.Inject;

public class NavigationIsSupported implements Condition {
    private final int activityCount;

    @Inject
    public NavigationIsSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Uri gmmIntentUri =
                Uri.parse("google.navigation:q=47,19&mode=w");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                gmmIntentUri);
        List<ResolveInfo> intentActivities = packageManager
                .queryIntentActivities(mapIntent, 0);
        this.activityCount = intentActivities.size();
    }

    @Override
    public boolean isSatisfied() {
        return activityCount > 0;
    }

    public int getActivityCount() {
        return activityCount;
    }
}
