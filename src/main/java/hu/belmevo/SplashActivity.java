/*
 * The activity forwards its lifecycle calls to a Controller, which holds all the injected
 * collaborators and does the work. On a fresh start, onCreate posts the saved state and requests
 * optional permissions. Each onResume re-checks mandatory permissions and storage before starting
 * the AppLoader once. Event-bus handlers turn loader events into progress updates, a language
 * dialog, or finishing the splash. onDestroy stops an unfinished loader and releases the injector.
 */
package hu.belmevo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.BundleEvent;
import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.ExtrasEvent;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.security.PermissionController;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.AppStartedEvent;
import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.SimpleActivityHolder;
import hu.belmevo.apploader.AppLoader;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apploader.StateFactory;
import hu.belmevo.apploader.startup.ProgressEvent;
import hu.belmevo.apploader.startup.StartupMarker;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.controller.BranchIO;
import hu.belmevo.fragment.dialogs.LanguageDialog;
import hu.belmevo.log.flurry.params.BaseParams;
import hu.belmevo.log.flurry.params.NullParams;
import hu.belmevo.permission.MandatoryPermissionActivity;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.upgrade.UpgradeController;
import hu.belmevo.uri.UriCommandFactory;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * The launcher. It shows the start-up progress while its Controller runs the AppLoader, whose last
 * state opens the first screen; the splash then closes.
 */
public class SplashActivity extends AppCompatActivity {

    private Controller controller;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar = (ProgressBar) findViewById(R.id.splash_progress);

        // The controller is injected before its onCreate runs, because that method uses the
        // injected buses and controllers right away.
        controller = new Controller(this);
        SdkInjectors.getInjector(this).inject(controller);
        controller.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    protected void onPause() {
        // The controller is told before the activity's own pause, and in onDestroy before its own
        // destruction, so its posts happen before the superclass handles the call.
        controller.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        controller.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        controller.onDestroy();
        super.onDestroy();
    }

    /**
     * Called from the ProgressEvent handler on the main thread; setMax comes first so the progress
     * is read against the new maximum.
     */
    void showProgress(int max, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    /**
     * Runs the start-up for the splash screen: the permission and storage guards, the AppLoader
     * with the states of the StateFactory, and the dialogs the states ask for.
     */
    public static class Controller {

        @Inject
        BelmeVo belmeVo;
        @Inject
        UnmountedStorageDialogController storageDialogController;
        @Inject
        EventBus eventBus;
        /**
         * Two EventBus instances: eventBus carries the holder events and this controller's
         * subscriptions, while the named one receives the saved-state and lifecycle events posted
         * by this class.
         */
        @Inject
        @Named("ACTIVITY_EVENT_BUS")
        EventBus activityScopeEventBus;
        @Inject
        FragmentHelper fragmentHelper;
        @Inject
        UriCommandFactory uriEncodedCommandFactory;
        @Inject
        StateFactory stateFactory;
        @Inject
        ExecutorService executor;
        @Inject
        @Named("DEVELOPER_TOOLS_ENABLED")
        boolean developerToolsEnabled;
        @Inject
        @Named("IS_LITE")
        boolean lite;
        @Inject
        @Named("APP_UPDATE_ENABLED")
        boolean appUpdateEnabled;
        @Inject
        Provider<UpgradeController> upgradeControllerProvider;
        @Inject
        FileSystem fileSystem;
        @Inject
        PreferredLanguage preferredLanguage;
        @Inject
        SettingsStore keyValuePairs;
        @Inject
        @Named("MAN_PERM_CONTROLLER")
        PermissionController mandatoryPermissions;
        @Inject
        @Named("OPTIONAL")
        PermissionController optionalPermissions;
        @Inject
        BranchIO branchIO;
        @Inject
        @Named("SHOULD_SHOW_ONBOARDING")
        boolean shouldShowOnboardingOnce;

        private final SplashActivity activity;
        /**
         * Null until startLoading. onResume starts loading only while it is null, so a resume
         * after the loader has begun does not start another.
         */
        private AppLoader appLoader;
        /**
         * False only until the first onResume, so the first FlaggedActivityHolder carries true and
         * later ones carry false.
         */
        private boolean shown;

        public Controller(SplashActivity activity) {
            this.activity = activity;
        }

        void onCreate(Bundle savedInstanceState) {
            // savedInstanceState is null on a fresh start and is posted as it is.
            activityScopeEventBus.post(new ExtrasEvent(savedInstanceState));
            // Registered here and unregistered in onDestroy; the onEventMainThread methods below
            // only receive events in between.
            eventBus.register(this);
            preferredLanguage.initialize(activity);
            branchIO.handleDeepLink(activity);

            // The work below runs only on a fresh start, not when the activity is recreated from
            // saved state, so the upgrade prompt and permission request are not repeated after a
            // configuration change.
            if (savedInstanceState == null) {
                eventBus.post(new AppStartedEvent());
                if (appUpdateEnabled) {
                    upgradeControllerProvider.get().show();
                }
                List<String> missing = optionalPermissions.getMissingPermissions();
                if (!missing.isEmpty()) {
                    optionalPermissions.requestPermissions(1, missing);
                }
            }
        }

        void onResume() {
            // The error state retries when the splash comes back, from the settings, say.
            eventBus.post(new FlaggedActivityHolder(activity, !shown));
            shown = true;
            activityScopeEventBus.post(SyncEvent.INSTANCE);

            // Checked in this order on every resume: missing mandatory permissions open their own
            // screen, an unmounted storage shows a dialog, and only when both pass does loading
            // start. Returning to the splash re-runs the checks.
            if (!mandatoryPermissions.hasAllPermissions()) {
                activity.startActivity(new Intent(activity, MandatoryPermissionActivity.class));
            } else if (!storageDialogController.isStorageMounted()) {
                storageDialogController.showUnmountedDialog();
            } else if (appLoader == null) {
                startLoading();
            }
        }

        private void startLoading() {
            Uri uri = activity.getIntent().getData();
            // Launch data is a command built from the intent's URI, or null when the splash was
            // opened without one.
            stateFactory.setLaunchData(uri == null ? null : uriEncodedCommandFactory.createCommand(uri));
            // No version has been saved before the first start of the app.
            stateFactory.setFirstRunFlag(!keyValuePairs.contains("SAVED_APP_VERSION"));

            // The loader is given eventBus, the bus this controller is registered on.
            appLoader = new AppLoader(stateFactory, eventBus, executor, developerToolsEnabled, lite,
                    keyValuePairs, shouldShowOnboardingOnce);
            appLoader.start();
        }

        public void onEventMainThread(ProgressEvent event) {
            activity.showProgress(event.getMax(), event.getProgress());
        }

        /**
         * No start-up language is set: the user picks one.
         */
        public void onEventMainThread(StartupMarker marker) {
            // The tag LanguageDialog names the dialog fragment for fragmentHelper; the offered
            // codes come from R.array.language_codes.
            String[] languageCodes = activity.getResources().getStringArray(R.array.language_codes);
            fragmentHelper.replaceFragmentWithTag("LanguageDialog",
                    LanguageDialog.newInstance(R.string.choose_language, languageCodes));
        }

        /**
         * The loader opened the first screens.
         */
        public void onEventMainThread(NullParams loaded) {
            activity.finish();
        }

        /**
         * The loader stopped, the user gave up on an error.
         */
        public void onEventMainThread(BaseParams stopped) {
            activity.finish();
        }

        void onPause() {
            // Each pause posts a SimpleActivityHolder for this activity, in contrast to the
            // FlaggedActivityHolder posted on resume.
            eventBus.post(new SimpleActivityHolder(activity));
            activityScopeEventBus.post(ClearEvent.INSTANCE);
        }

        void onSaveInstanceState(Bundle outState) {
            activityScopeEventBus.post(new BundleEvent(outState));
        }

        void onDestroy() {
            eventBus.unregister(this);
            // A loader that has already finished is left alone; one still running is stopped with
            // true before the activity goes.
            if (appLoader != null && !appLoader.isFinished()) {
                appLoader.stopLoading(true);
            }
            activityScopeEventBus.post(ResetEvent.INSTANCE);
            // The injector is removed last, after the final posts on the activity bus.
            SdkInjectors.removeInjector(activity);
        }
    }
}
