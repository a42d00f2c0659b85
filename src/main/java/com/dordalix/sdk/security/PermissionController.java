/*
 * Checks and requests Android runtime permissions for one activity. setPermissions fixes the list
 * that getMissingPermissions and hasAllPermissions test one by one. requestPermissions instead
 * merges and requests whatever sets it is given. openAppSettings opens the app's system details
 * page, where the user can grant permissions by hand.
 */
package com.dordalix.sdk.security;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.dordalix.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class PermissionController {

    private final Activity activity;
    /**
     * Empty by default, so hasAllPermissions is true until setPermissions is called.
     */
    private String[] permissions = {};

    @Inject
    public PermissionController(Activity activity) {
        this.activity = activity;
    }

    public void setPermissions(String... permissions) {
        // Calling with no arguments stores an empty array, leaving nothing to check.
        this.permissions = permissions;
    }

    public List<String> getMissingPermissions() {
        // Sized to the full list so the loop never grows it; result keeps the input order.
        List<String> missing = new ArrayList<String>(permissions.length);
        for(String permission : permissions) {
            if (isPermissionMissing(permission)) {
                missing.add(permission);
            }
        }

        return missing;
    }

    public boolean isPermissionMissing(String permission) {
        // Only PERMISSION_DENIED counts as missing; any other result counts as granted.
        return PackageManager.PERMISSION_DENIED == AppUtils.checkSelfPermission(activity, permission);
    }

    public boolean hasAllPermissions() {
        return getMissingPermissions().isEmpty();
    }

    public void requestPermissions(int requestCode, Collection<String>... permissionSets) {
        Collection<String> permissions = AppUtils.merge(permissionSets);
        // Android reports the outcome to the activity's permission callback tagged with
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
    }

    public void openAppSettings() {
        // The package: URI tells the settings screen which app's details to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivity(intent);
    }
}
