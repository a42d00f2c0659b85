/*
 * Starts the selected tour once it is found. onTourFound stores it as the current tour in belmeVo,
 * clears tour-link state and loads the tour's bundle with startAction as the follow-up. That
 * action looks this controller up again and calls startOrAskRestart, which opens the tour map or
 * shows RestartTourDialog. The dialog's buttons call restartTour or continueTour. The current tour
 * lives in belmeVo, and keepBackStack and restartChoice are set from listener callbacks.
 */
package hu.belmevo.tour.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.value.EmptyTourLink;

import de.greenrobot.event.EventBus;

import hu.belmevo.TourMapActivity;
import hu.belmevo.bundle.controller.SuggestOfflineUseController;
import hu.belmevo.log.flurry.params.UnsetParams;

public class StartTourControllerImpl extends SuggestOfflineUseController implements TourUpgradeListener {

    /**
     * Static and stateless, so the bundle loader holds no reference to this controller or to an
     * activity.
     */
    private static final StartSelectedTourAction startAction = new StartSelectedTourAction();

    private final BelmeVo belmeVo;
    private final GuideController guide;
    private final EventBus appEventBus;

    /**
     * Set by onSearchDone; when true, openTourMap builds a full back stack instead of starting a
     * single activity.
     */
    private boolean keepBackStack;
    /**
     * Null until onLoadingChanged runs, which leads startOrAskRestart to show the dialog;
     * afterwards true means restart and false means continue.
     */
    private Boolean restartChoice;

    static String TAG = StartTourControllerImpl.class.getSimpleName();



    public StartTourControllerImpl(
            Activity activity,
            FragmentHelper fragmentHelper,
            EventBus eventBus,
            BelmeVo belmeVo,
            GuideController guide,
            BundleDao bundleDao,
            EventBus appEventBus, BundleListener bundleListener) {
        super(activity, fragmentHelper, eventBus, bundleListener, bundleDao, TAG);
        this.belmeVo = belmeVo;
        this.guide = guide;
        this.appEventBus = appEventBus;
    }

    @Override
    public void onTourFound(TourRecord tour) {
        if (tour != null) {
            // Must come before isOfflineUsable, which reads the tour back through currentTour().
            setCurrentTour(tour);
            isOfflineUsable();
        }

    }

    private void setCurrentTour(TourRecord tour) {
        belmeVo.setCity(tour);
    }

    void isOfflineUsable() {
        appEventBus.removeStickyEvent(EmptyTourLink.class);
        appEventBus.post(UnsetParams.INSTANCE);
        // bundleDao comes from the superclass; the bundle is looked up by the current tour's
        // bundle reference.
        loadBundle(bundleDao.findBundleById(currentTour().getBundleRef()), startAction);
    }

    static public class StartSelectedTourAction implements ActivityCommand {
        @Override
        public void execute(Activity activity) {
            SdkInjectors.getInjector(activity).getInstance(StartTourControllerImpl.class).startOrAskRestart();
        }
    }

    /**
     * Opens the tour map, or asks the user whether to restart a tour that is
     * already in progress.
     */
    void startOrAskRestart() {
        TourRecord tour = currentTour();
        // With guide mode active, or with no resume point in the tour index, there is nothing to
        // restart, so the map opens at once.
        if ((guide.getMode().isActive())
                || (!tour.getIndex().hasResume())) {
            openTourMap(tour);
            return;
        }

        if (restartChoice == null) {
            showDialog(new RestartTourDialog());
        } else if (restartChoice.booleanValue() == true) {
            restartTour();
        } else {
            continueTour();
        }
    }

    private void openTourMap(TourRecord tour) {
        Uri content = tour.getUri();
        // CLEAR_TOP with SINGLE_TOP brings an existing TourMapActivity to the front instead of
        // stacking a second copy.
        Intent start = new Intent(Intent.ACTION_VIEW, content).setClass(activity, TourMapActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (keepBackStack) {
            TaskStackBuilder tsb = TaskStackBuilder.create(activity);
            // CLEAR_TASK with NEW_TASK on the first intent wipes the task, so Back from the map
            // leads to the tour content, then the city, and nothing earlier.
            tsb.addNextIntent(new Intent(Intent.ACTION_VIEW, ProviderContract.buildCityUri(tour.getId())).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));
            tsb.addNextIntent(new Intent(Intent.ACTION_VIEW, content));
            tsb.addNextIntent(start);
            tsb.startActivities();
        } else {
            activity.startActivity(start);
        }
    }

    void restartTour() {
        TourRecord tour = currentTour();
        // Resetting the index drops the resume point before the map opens.
        tour.getIndex().reset();
        openTourMap(tour);
    }

    void continueTour() {
        TourRecord tour = currentTour();
        openTourMap(tour);
    }

    private TourRecord currentTour() {
        return belmeVo.getTour();
    }

    @Override
    protected boolean needsFullDownload() {

        // A tour that is owned needs its full download.
        return currentTour().isOwned();
    }

    @Override
    protected boolean requiresFullProvisioning() {
        // Full provisioning is required only when the tour cannot be purchased.
        return !currentTour().isPurchasable();
    }

    @Override
    public void onSearchDone(boolean positive) {
        keepBackStack = positive;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        restartChoice = loading;
    }

}
