/*
 * Blocking screen shown while required permissions are missing. onCreate injects the controller
 * and shows the denial layout. It then wires an exit button that goes home and a settings button
 * that opens the app settings. Finally it requests the missing permissions with request code 0, or
 * finishes at once if none are missing. The screen closes itself once all permissions are granted,
 * checked both on the permission result and on every resume, so coming back from settings also
 * closes it. Back goes home as well.
 */
package hu.belmevo.permission;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.security.PermissionController;

import hu.belmevo.HomeActivityController;
import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class MandatoryPermissionActivity extends AppCompatActivity {

    private View settingsButton;

    private View exitButton;

    @Inject
    @Named("MAN_PERM_CONTROLLER")
    PermissionController permissionController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before anything below uses permissionController, which stays null until
        // injected.
        SdkInjectors.getInjector(this).inject(this);

        setContentView(R.layout.storage_denied);

        exitButton = findViewById(R.id.exit);
        settingsButton = findViewById(R.id.menu_settings);

        // TargetApi only silences lint; setTaskDescription needs API 21, so this call is
        // version guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyTaskDescription();
        }

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionController.openAppSettings();
            }
        });

        // An empty list means nothing is missing, so the activity finishes right after setup.
        List<String> missingPermissions = permissionController.getMissingPermissions();
        if (!missingPermissions.isEmpty()) {
            // Request code 0 must match the check in onRequestPermissionsResult. Otherwise the
            // result goes to the superclass instead of closing the screen.
            permissionController.requestPermissions(0, missingPermissions);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true skips the default back handling, so back never simply closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishIfGranted();
    }

    private void goHome() {
        HomeActivityController.goHome(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            finishIfGranted();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void finishIfGranted() {
        if (permissionController.hasAllPermissions()) {
            finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyTaskDescription() {
        // Sets the recents entry to the app name, the icon resource and the primary_800 color.
        Bitmap iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        ActivityManager.TaskDescription taskDescription =
                new ActivityManager.TaskDescription(
                        getString(R.string.app_name),
                        iconBmp,
                        getResources().getColor(R.color.primary_800));
        setTaskDescription(taskDescription);
    }
}
