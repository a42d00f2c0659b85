/*
 * Looks up a tour by the intent's data URI and builds its screen from it, finishing at once when
 * nothing matches. onCreate loads the tour and its bundle, sets the title and adds the places tab,
 * plus a tickets tab when the tickets controller allows one. It also hands the tour to the report,
 * share and invitation helpers that the menu later runs. registerMenuTargets maps menu ids to
 * those helpers, and onOptionsItemSelected dispatches through handleMenuItem. The tour and bundle
 * fields, set once in onCreate, are the state every later callback reads.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.NearByNative;
import com.dordalix.sdk.tour.TourInfoNative;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.web.WebPageFragment;
import com.dordalix.viatorsdk.ViatorApi;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.controller.InvitationController;
import hu.belmevo.tickets.TicketsTabController;
import hu.belmevo.tickets.TicketsUpdatedEvent;
import hu.belmevo.tickets.viator.ProductsFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Screen of one tour, the one the intent's data URI names: its info page with the places and
 * tickets tabs, and the menu that starts or resumes the tour, reports a problem and tells a
 * friend.
 */
public class TourInfoActivity extends POITabbedInfoActivity {
    @Inject
    BundleDao daoBundle;
    @Inject
    TourStore daoTour;
    @Inject
    TourUpgradeListener startTourController;
    @Inject
    InvitationController invitationController;
    @Inject
    ReportAProblemTaskImpl reportAProblemTask;
    @Inject
    TellAFriendTaskImpl tellAFriendTask;
    @Inject
    @Named("EXTERNAL_NAVIGATION_IS_SUPPORTED")
    Condition navigationIsSupported;
    @Inject
    MediaQueue mediaQueue;
    @Inject
    ViatorApi viator;
    @Inject
    TicketsTabController ticketsTabController;
    @Inject
    @Named("ONLINE_FOR_FREE")
    boolean onlineForFree;
    /**
     * Read only in onCreate; when true, the tour is started without the user choosing it from the
     * menu.
     */
    @Inject
    @Named("SHOULD_START_TOUR_AUTOMATICALLY")
    boolean shouldStartTourAutomatically;

    /**
     * Null when no tour matched the URI; onCreate then finishes the screen, and later callbacks
     * such as registerMenuTargets still test it before use.
     */
    private TourRecord tour;
    /**
     * May stay null when the tour's bundle reference finds no bundle; the invitation controller
     * then gets no bundle and the gift menu item stays hidden.
     */
    private Bundle2 bundle;
    /**
     * Set only when the tickets tab was added; onEventMainThread takes its null as meaning there
     * is no tab to refresh.
     */
    private ProductsFragment productsFragment;

    public TourInfoActivity() {
        super(DeliveryMode.STICKY, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data URI is the only key used for the lookup; a null result means the URI matched no
        // tour.
        tour = daoTour.findTourByUri(getIntent().getData());
        if (tour == null) {
            finish();
            return;
        }
        // Selects this tour on the shared belmeVo object; onResume repeats the call each time the
        // screen returns.
        belmeVo.setCity(tour);
        // A missing bundle does not end the screen; every later use of bundle checks it for null
        // or tolerates it.
        bundle = daoBundle.findBundleById(tour.getBundleRef());
        updateTitle(true, true);
        actionBar.setTitle(tour.getName());
        // HTML tours prefer the web page view, which createWebPageFragment builds from both tour
        // and bundle.
        controller.setPreferWebPage(tour.isHtml());

        // The places tab always comes first; a tickets tab, if any, is added after it.
        tabs.addTab(getString(R.string.pois_tab), createPoiFragment());
        if (ticketsTabController.isAvailable()) {
            productsFragment = ticketsTabController.createTab(tour);
            tabs.addTab(getString(R.string.tickets_tab), productsFragment);
        }

        // The two task objects get the tour here because registerMenuTargets registers the tasks
        // themselves as menu actions, so they run with this tour.
        reportAProblemTask.setTour(tour);
        tellAFriendTask.setTour(tour);
        if (bundle != null) {
            invitationController.setBundle(bundle);
        }

        // Started once, not again when the screen is recreated.
        if (shouldStartTourAutomatically && savedInstanceState == null) {
            startTour();
        }
    }

    /**
     * Loads the tour's bundle and opens the tour map, asking first whether to restart a tour in
     * progress.
     */
    void startTour() {
        startTourController.onTourFound(tour);
    }

    @Override
    protected void registerMenuTargets() {
        super.registerMenuTargets();
        // Tour actions are registered only when a tour was found; otherwise only the base class
        // targets exist.
        if (tour != null) {
            menuActions.append(R.id.start_tour, new Runnable() {
                @Override
                public void run() {
                    startTour();
                }
            });
            menuActions.append(R.id.share, tellAFriendTask);
            menuActions.append(R.id.report_menuitem, reportAProblemTask);
            menuActions.append(R.id.send_as_gift, new Runnable() {
                @Override
                public void run() {
                    invitationController.sendInvitation();
                }
            });
            // The group item opens NearbyDevicesActivity; onCreateOptionsMenu shows it only while
            // travelerGroup is connected.
            registerMenuTarget(R.id.group, NearbyDevicesActivity.class);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tour_options_menu, menu);
        // On a rented device, share, report and gift are all hidden. Otherwise gift also needs a
        // bundle, matching onCreate, where the invitation controller gets one only when it exists.
        menu.findItem(R.id.share).setVisible(!rented);
        menu.findItem(R.id.report_menuitem).setVisible(!rented);
        menu.findItem(R.id.send_as_gift).setVisible(!rented && bundle != null);
        menu.findItem(R.id.group).setVisible(travelerGroup.isConnected());
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A tour with a resume point is resumed rather than started; only a tour whose graph is
        // loaded has one.
        MenuItem start = menu.findItem(R.id.start_tour);
        // The && chain stops early, so getIndex is read only for a purchasable tour. For example,
        // a null or non-purchasable tour always shows start_tour.
        start.setTitle(tour != null && tour.isPurchasable() && tour.getIndex().hasResume()
                ? R.string.resume_tour : R.string.start_tour);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handleMenuItem gets the item first; only when it returns false does the base
        // implementation see it.
        return handleMenuItem(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Another screen may have selected something else meanwhile.
        belmeVo.setCity(tour);
        // Runs before super.onResume, so the queue is already empty when the base class resumes.
        mediaQueue.clear();
        super.onResume();
    }

    /**
     * Called on the main thread by the event bus for each tickets update; it refreshes the tab for
     * this tour, or does nothing when no tickets tab was added.
     */
    public void onEventMainThread(TicketsUpdatedEvent event) {
        if (productsFragment != null) {
            ticketsTabController.updateTab(productsFragment, tour);
        }
    }

    /**
     * Null only if no tour matched the intent's URI.
     */
    public TourRecord getTour() {
        return tour;
    }

    @Override
    public WebPageFragment createWebPageFragment() {
        // Both values come from onCreate; the bundle may be null here.
        return webPageFragmentFactory.createForTour(tour, bundle);
    }

    @Override
    public Fragment createInfoFragment() {
        return new TourInfoNative();
    }

    @Override
    Fragment createPoiFragment() {
        // A fresh places fragment each time; bindFragment later hands it this tour.
        return new NearByNative();
    }

    @Override
    void bindFragment(Fragment fragment) {
        ((NearByNative) fragment).selectTour(tour);
    }
}
