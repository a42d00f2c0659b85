package hu.belmevo.bundle.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;

import hu.belmevo.bundle.ProvisioningActivity;

/**
 * The controller starts the provisioning activity or immediately executes
 * the UI action for a bundle that can be used as it is.
 *
 */
public class SuggestOfflineUseController extends EventActivityController {

    /**
     * This is kept across state saves and is also handed to ProvisioningActivity to run on
     * success. It must be Serializable.
     */
    private ActivityCommand uiAction;

    protected Bundle2 bundle;

    protected final BundleDao bundleDao;

    protected final BundleListener navigator;

    protected final ActivityCommand partialProvisioningAction;

    /**
     * Creates a new {@link SuggestOfflineUseController}.
     *
     * @param activity The activity to report back to.
     * @param fragmentHelper The fragment helper.
     * @param eventBus The local event bus.
     * @param bundleDao The bundle DAO interface.
     * @param bundleListener Navigates to the loaded bundle.
     * @param tag The tag for this controller.
     */
    public SuggestOfflineUseController(Activity activity,
                FragmentHelper fragmentHelper,
                de.greenrobot.event.EventBus eventBus,
                BundleListener bundleListener,
                BundleDao bundleDao,
                String tag) {

        super(activity, fragmentHelper, eventBus, tag);

        this.navigator = bundleListener;
        this.bundleDao = bundleDao;
        // getClass() records the concrete subclass, so the action later asks the injector for that
        // same controller type.
        partialProvisioningAction = new StartPartialProvisioningAction(getClass());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveState(Bundle outState) {

        super.saveState(outState);

        // -1 is stored when there is no bundle. restoreState then looks up row -1.
        outState.putLong("bundleId", getBundleId());
        // The action is written only when it is set. On restore, the missing key gives back null.
        if (uiAction != null) {
            outState.putSerializable("serializableUiAction", uiAction);
        }
    }

    /**
     * The row id of the current bundle.
     * @return The bundle id, or -1 if there is no bundle.
     */
    protected long getBundleId() {
        // -1 means there is no bundle.
        return bundle != null ? bundle.getRowId() : -1;
    }

    /**
     * Restores the state from the given bundle.
     * @param savedState The saved state.
     */
    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        // This rebuilds the bundle from the row id. It is not serialized itself, so any change to
        // the row since saving is picked up.
        bundle = bundleDao.findBundleByRowId(savedState.getLong("bundleId"));
        uiAction = (ActivityCommand) savedState.getSerializable("serializableUiAction");
    }

    /**
     * Loads the bundle.
     * @param bundle The bundle to load.
     * @param uiAction The action to run once the bundle is usable.
     */
    @SuppressWarnings("WeakerAccess")
    public void loadBundle(Bundle2 bundle, ActivityCommand uiAction) {
        // Both fields are set before branching, because navigateToBundle and launchProvisioning
        // read them.
        this.uiAction = uiAction;
        this.bundle = bundle;
        // Direct navigation happens only for a free bundle that is not owned. Every other
        // combination goes through launchProvisioning.
        if (isOfflineUsable() && !needsFullDownload()) {
            navigateToBundle();
        } else {
            launchProvisioning();
        }
    }

    private boolean isOfflineUsable() {
        return bundle.isFree();
    }

    /**
     * @return true if bundle needs to be completely downloaded
     */
    protected boolean needsFullDownload() {
        return bundle.isOwned();
    }

    /** Starts provisioning or executes the UI action directly.
     *
     */
    protected void launchProvisioning() {
        // Partial provisioning starts only when the bundle is not downloadable, unless a subclass
        // overrides this. Otherwise the UI action runs right away.
        if (requiresFullProvisioning()) {
            startPartialProvisioning();
        } else {
            executeUiAction();
        }
    }

    protected boolean requiresFullProvisioning() {
        return !bundle.isDownloadable();
    }

    /**
     * Starts partial provisioning for bundle.
     */
    final void startPartialProvisioning() {
        startProvisioning("hu.belmevo.PARTIAL");
    }

    /**
     * Executes the UI action.
     */
    protected void executeUiAction() {
        // This throws NullPointerException if loadBundle or restoreState left uiAction null.
        uiAction.execute(activity);
    }

    /**
     * Lets the controller delegate to appropriately responsible activity.
     */
    protected void navigateToBundle() {
        // Both callbacks restart partial provisioning through the controller instance that the
        // injector resolves.
        navigator.onBundleSwapped(bundle,
                partialProvisioningAction,
                partialProvisioningAction);
    }

    private final void startProvisioning(String action) {
        // The UI action is passed as a Serializable extra, so ProvisioningActivity can run it once
        // provisioning succeeds.
        Intent intent = new Intent(action, bundle.getUri())
                .setClass(activity, ProvisioningActivity.class);
        intent.putExtra("ON_SUCCESS_UI_ACTION", uiAction);
        activity.startActivity(intent);
    }

    /**
     * The start partial provisioning action.
     *
     */
    public static final class StartPartialProvisioningAction implements ActivityCommand {

        /**
         * This stays null when the no-argument constructor is used. execute then requests a null
         * class from the injector.
         */
        private Class<? extends SuggestOfflineUseController> controllerClass;

        /**
         * Creates a new {@link StartPartialProvisioningAction}.
         */
        public StartPartialProvisioningAction() {
            // default constructor
        }

        /**
         * Creates a new {@link StartPartialProvisioningAction}.
         * @param controllerClass The controller class.
         */
        public StartPartialProvisioningAction(
                Class<? extends SuggestOfflineUseController> controllerClass) {
            this.controllerClass = controllerClass;
        }

        @SuppressWarnings("ConstantConditions")
        @Override public void execute(Activity activity) {
            // This resolves the controller from the activity's injector instead of holding a
            // reference, so the action stays Serializable.
            SdkInjectors
                    .getInjector(activity)
                    .getInstance(controllerClass)
                    .startPartialProvisioning();
        }
    }

}
