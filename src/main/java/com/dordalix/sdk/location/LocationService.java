/*
 * Service that injects its LocationRegistration on creation and registers it only if both location
 * permissions are granted, stopping itself otherwise; it unregisters when destroyed.
 */
package com.dordalix.sdk.location;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.util.PermissionUtil;

import javax.inject.Inject;

public class LocationService extends Service {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    @Inject
    LocationRegistration registration;

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInjectors.getInjector(this)
                .inject(this);
        // One missing permission is enough to stop the service before any registration happens.
        if (hasLocationPermissions()) {
            registration.register();
        } else {
            stopSelf();
        }
    }

    private boolean hasLocationPermissions() {
        for (String permission : PERMISSIONS) {
            if (isPermissionMissing(permission)) {
                return false;
            }
        }
        return true;
    }

    boolean isPermissionMissing(final String permission) {
        return PackageManager.PERMISSION_DENIED == PermissionUtil.checkSelfPermission(this, permission);
    }

    @Override
    public void onDestroy() {
        // Also runs after stopSelf in onCreate, when register was never called, so a registration
        // must cope with unregister on its own.
        registration.unregister();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and the permission check again.
        return START_STICKY;
    }
}
