/*
 * Runs one provisioning task at a time and turns its outcome into the next screen or a dialog.
 * onCreate finds the bundle by the row id at the end of the data URI. onStart starts the task
 * once, and a horizontal progress dialog is fed through update. The outcome arrives as a
 * BundleResult event on the main thread, filtered by bundle id. The dialogs answer with retry or
 * cancel policy events, which restart the task or cancel it and close the screen.
 */
package hu.belmevo.bundle;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.download.DefaultCancelPolicy;
import com.dordalix.sdk.download.DefaultProgressPolicy;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.tour.model.TourStore;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.uri.UriCommandFactory;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Downloads and installs the bundle of the intent's URI with the provisioning engine, showing the
 * progress. "hu.belmevo.PARTIAL" installs the bundle's graph tier only, any other action the whole
 * bundle. An error offers a retry; on success the bundle opens, or the UI action handed over in
 * ON_SUCCESS_UI_ACTION runs.
 */
public class ProvisioningActivity extends BaseBelmeVoActivity implements IntListener {

    /**
     * Shared by startProvisioning and the result handler, so the dialog one adds is the one the
     * other removes.
     */
    private static final String PROGRESS_TAG = "ProvisioningProgress";

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    BundleDao daoBundle;
    @Inject
    NetworkRestriction networkRestriction;
    @Inject
    WifiAvailable wifiAvailable;
    @Inject
    UriCommandFactory uriFactory;
    @Inject
    RemoteImporterFactory modelFactory;
    @Inject
    ObjectMapper objectMapper;
    @Inject
    TourStore daoTour;
    @Inject
    MediaPlayerController controller;
    @Inject
    @Named("PRIMARY_LANG")
    String primaryLanguage;

    private Bundle2 bundle;
    /**
     * Null until the first start, which lets onStart tell a first start from a return to the
     * screen; a retry replaces it, since an AsyncTask can be executed only once.
     */
    private AsyncTask<Void, Integer, Boolean> task;
    /**
     * Recreated on every start, so update always feeds the dialog currently shown.
     */
    private ProgressDialogFragment progressDialog;

    public ProvisioningActivity() {
        super(DeliveryMode.NORMAL, false, ToolbarMode.NOTHING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);

        // parseId reads the number in the URI's last path segment, so a URI ending in /42 looks up
        // bundle row 42.
        bundle = daoBundle.findBundleByRowId(ContentUris.parseId(getIntent().getData()));
        if (bundle == null) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started once the screen is subscribed, so that it hears a result however fast it comes.
        if (task == null) {
            startProvisioning();
        }
    }

    private void startProvisioning() {
        // The files of the bundle may be replaced, so nothing of it keeps playing.
        if (controller.isPlaying()) {
            controller.pause();
        }
        // The horizontal style shows a bar, which update fills from the task's max and progress.
        progressDialog = new DownloadProgressDialogFragment().setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessageResId(R.string.downloading).setCancelable(true);
        fragmentHelper.replaceFragmentWithTag(PROGRESS_TAG, progressDialog);

        // Only this exact action string picks the graph task; a null action or any other value
        // installs the whole bundle, and the literal-first equals keeps a null action from
        // throwing.
        if ("hu.belmevo.PARTIAL".equals(getIntent().getAction())) {
            task = modelFactory.createGraphTask(bundle.getBundleId(), this);
        } else {
            task = modelFactory.createUarTask(bundle.getBundleId(), this);
        }
        // The task was built with this activity as its IntListener, so its progress comes back
        // through update.
        task.execute();
    }

    /**
     * Progress of the task, out of max.
     */
    @Override
    public void update(int max, int progress) {
        // Called by the running task; progressDialog is always the one made by the latest
        // startProvisioning.
        progressDialog.setMaxProgress(max).setProgressIncrement(progress).refreshProgress();
    }

    public void onEventMainThread(BundleResult result) {
        // A result carrying another bundle id is ignored and leaves the progress dialog open.
        if (!result.getBundleId().equals(bundle.getBundleId())) {
            return;
        }
        // For every outcome of this bundle the progress dialog is removed first, before the
        // outcome is shown.
        fragmentHelper.removeFragmentByTag(PROGRESS_TAG);
        switch (result.getStatus()) {
            // completed opens the next screen and canceled closes quietly. Space and network
            // failures get their own dialogs, and any other status gets the generic download error
            // dialog.
            case completed:
                onProvisioned();
                break;
            case canceled:
                finish();
                break;
            case notEnoughSpace:
                showDialog(new NotEnoughSpaceDialog());
                break;
            case noNetworkError:
                showDialog(new NoNetworkDialog());
                break;
            default:
                showDialog(new DownloadErrorDialog());
                break;
        }
    }

    private void onProvisioned() {
        // The extra holds a serialized ActivityCommand; when present, it replaces the default of
        // opening the bundle's view.
        ActivityCommand uiAction = (ActivityCommand) getIntent().getSerializableExtra("ON_SUCCESS_UI_ACTION");
        if (uiAction != null) {
            uiAction.execute(this);
        } else {
            startActivity(daoBundle.createViewIntent(bundle));
        }
        // Finishes after either branch, so back never returns to this screen once provisioning
        // succeeded.
        finish();
    }

    /**
     * Retry from an error dialog.
     */
    public void onEventMainThread(DefaultProgressPolicy retry) {
        // Reuses the same intent, so the same action again chooses between the graph task and the
        // whole bundle task.
        startProvisioning();
    }

    /**
     * The progress or an error dialog was cancelled.
     */
    public void onEventMainThread(DefaultCancelPolicy cancel) {
        // Only a task still pending or running is cancelled, and cancel(true) may interrupt its
        // worker thread; the screen closes in every case.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
        finish();
    }
}
