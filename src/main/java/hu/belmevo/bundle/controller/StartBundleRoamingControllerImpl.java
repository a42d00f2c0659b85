package hu.belmevo.bundle.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.TaskStackBuilder;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.roaming.StartBundleRoamingController;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;

import de.greenrobot.event.EventBus;

import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.log.flurry.params.UnsetParams;
import hu.belmevo.reset.SoftResetJob;

/**
 * Loads a bundle intended for roaming.
 *
 */
public class StartBundleRoamingControllerImpl extends SuggestOfflineUseController implements
        StartBundleRoamingController {

    /**
     * The tag passed to the base controller.
     */
    static String TAG = "StartBundleRoamingControllerImpl";

    private final EventBus appEventBus;
    private final SoftResetJob softResetJob;
    private final boolean resetBeforeShow;
    private boolean useOffline;

    /**
     * Creates a new {@link StartBundleRoamingControllerImpl}.
     *  @param activity A reference to an activity.
     * @param fragmentHelper The fragment helper.
     * @param bundleListener Navigates to the loaded bundle.
     * @param bundleDao The bundle interface.
     * @param appEventBus Event bus notified when a bundle arrives.
     * @param activityEventBus The activity event bus, passed to the base controller.
     * @param softResetJob Job run before showing the map when requested.
     * @param resetBeforeShow Whether to run the soft reset before showing the map.
     */
    public StartBundleRoamingControllerImpl(Activity activity,
            FragmentHelper fragmentHelper,
            BundleListener bundleListener,
            BundleDao bundleDao,
            EventBus appEventBus,
            EventBus activityEventBus,
            SoftResetJob softResetJob,
            boolean resetBeforeShow) {

        // The base constructor takes the event bus third and the navigator fourth, so
        // activityEventBus goes in as the base controller's event bus and bundleListener
        // becomes its navigator.
        super(activity, fragmentHelper, activityEventBus, bundleListener, bundleDao, TAG);

        this.appEventBus = appEventBus;
        this.softResetJob = softResetJob;
        this.resetBeforeShow = resetBeforeShow;
    }

    // implements BundleListener

    @Override
    public void onBundleChanged(Bundle2 bundle) {
        // UnsetParams.INSTANCE is posted on appEventBus before the new bundle is stored or shown.
        appEventBus.post(UnsetParams.INSTANCE);
        // The bundle must be assigned before resetAndShowMap, because createShowMapAction reads
        // its ids.
        this.bundle = bundle;
        resetAndShowMap(resetBeforeShow);
    }

    /**
     * When forcedReset is true, the soft reset runs synchronously before the bundle is loaded and
     * the map action is built.
     */
    private void resetAndShowMap(boolean forcedReset) {
        if (forcedReset) {
            softResetJob.run();
        }
        loadBundle(bundle, createShowMapAction());
    }

    /**
     * Both callbacks of onBundleSwapped get the same map action, so the map opens whichever path
     * the navigator takes.
     */
    @Override protected void navigateToBundle() {
        ShowMapAction showMapAction = createShowMapAction();
        navigator.onBundleSwapped(bundle,
                showMapAction,
                showMapAction);
    }

    /**
     * Built fresh on each call, so it captures the current bundle and the latest useOffline value.
     * The bundle must not be null here.
     */
    @NonNull private ShowMapAction createShowMapAction() {
        return new ShowMapAction(bundle.getId(), bundle.getRowId(), useOffline);
    }

    // implements BundleListener
    @Override
    public void onOwnershipChanged(boolean isFree) {
        // Only affects ShowMapAction instances created after this call. Actions already built keep
        // their earlier flag.
        useOffline = isFree;
    }

    /**
     * Returning false means launchProvisioning always runs the UI action directly and never starts
     * partial provisioning for this controller.
     */
    @Override
    protected boolean requiresFullProvisioning() {
        return false;
    }

    /**
     * The map to display.
     *
     */
    public static final class ShowMapAction implements ActivityCommand {

        /**
         * The first constructor argument, bundle.getId(), is stored here and later used to build
         * the city URI.
         */
        private long poiId;
        /**
         * This holds bundle.getRowId() and is used to build the bundle URI.
         */
        private long bundleId;
        /**
         * This is true when the bundle is free, which is the useOffline flag passed in by the
         * controller.
         */
        private boolean useTaskStack;

        /**
         * Creates a new {@link ShowMapAction}.
         */
        public ShowMapAction() {
            // default constructor
        }

        /** Constructor.
         *
         * @param poiId poi id
         * @param bundleId bundle id
         * @param useTaskStack task stack
         */
        public ShowMapAction(long poiId, long bundleId, boolean useTaskStack) {
            this.poiId = poiId;
            this.bundleId = bundleId;
            this.useTaskStack = useTaskStack;
        }

        /**
         * With the task stack, the back stack becomes city, then bundle, then the roaming map.
         * Otherwise only the map is started on top of the current activity.
         */
        @Override
        public void execute(Activity activity) {

            Uri bundleUri = ProviderContract.buildBundleUri(bundleId);

            // CLEAR_TOP with SINGLE_TOP reuses an existing BundleRoamingMapActivity instead of
            // stacking another copy.
            Intent intent = new Intent(Intent.ACTION_VIEW, bundleUri)
                    .setClass(activity, BundleRoamingMapActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if (useTaskStack) {

                TaskStackBuilder taskBuilder = TaskStackBuilder.create(activity);

                // NEW_TASK with CLEAR_TASK on the first intent wipes the existing task, so back
                // navigation leads only through these three screens.
                taskBuilder.addNextIntent(new Intent(Intent.ACTION_VIEW,
                        ProviderContract.buildCityUri(poiId))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK));

                taskBuilder.addNextIntent(new Intent(Intent.ACTION_VIEW,
                        bundleUri));

                // The map intent is added last, so it ends up on top of the stack.
                taskBuilder.addNextIntent(intent);
                taskBuilder.startActivities();
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
