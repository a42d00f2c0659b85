/*
 * Shows one bundle, loaded from BundleDao by the row id in the launching intent, and finishes at
 * once when no row matches. onCreate makes that bundle the current city, decides from the
 * primaryBundle string whether a primary bundle is configured, and adds a POI tab, plus a tickets
 * tab when one is available. Fragment switches, restored purchases and matching SharedInstance
 * events all lead into refreshContent, which hands the bundle to the menu helpers and rebuilds the
 * options menu.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleInfoNative;
import com.dordalix.sdk.bundle.BundleProvider;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.SharedInstance;
import com.dordalix.sdk.bundle.roaming.StartBundleRoamingController;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.NearByNative;
import com.dordalix.sdk.web.WebPageFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.controller.InvitationController;
import hu.belmevo.fragment.dialogs.GainedBonusBundleDialog;
import hu.belmevo.purchase.event.PurchaseRestoredEvent;
import hu.belmevo.tickets.TicketsUpdatedEvent;
import hu.belmevo.tickets.TicketsTabController;
import hu.belmevo.tickets.viator.ProductsFragment;
import hu.belmevo.view.PriceButton;

import javax.inject.Inject;

/**
 * Activity for displaying bundle details. The bundle is looked up by the row id in the intent's data URI.
 */
public class BundleInfoActivity extends POITabbedInfoActivity implements BundleProvider {
    @Inject
    BundleDao daoBundle;
    @Inject
    StartBundleRoamingController startBundleRoamingController;
    @Inject
    ReportAProblemTaskImpl reportAProblemTask;
    @Inject
    TellAFriendTaskImpl tellAFriendTask;
    @Inject
    InvitationController invitationController;
    @Inject
    MediaQueue mediaQueue;
    @Inject
    TicketsTabController ticketsTabController;
    /**
     * Bundle which data is displayed by this object.
     */
    private Bundle2 bundle;
    private PriceButton priceButton;
    private boolean primaryBundleSet;
    private Fragment currentFragment;
    private ProductsFragment productsFragment;

    public BundleInfoActivity() {
        super(DeliveryMode.STICKY, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        bundle = daoBundle.findBundleByRowId(
                ContentUris.parseId(intent.getData()));
        if (bundle != null) {
            belmeVo.setCity(bundle);
            // Captured once here, and the title, tab visibility and back-key handling use this
            // snapshot, while onOptionsItemSelected re-checks hasPrimaryBundle on each call. With
            // a primary bundle set, updateTitle receives false, false.
            primaryBundleSet = hasPrimaryBundle();
            updateTitle(!primaryBundleSet, !primaryBundleSet);
            if (intent.getBooleanExtra("EXTRA_GAINED_BONUS_BUNDLE", false)) {
                showDialog(GainedBonusBundleDialog.newInstance(this, bundle));
            }
            controller.setPreferWebPage(bundle.isHtml());
            controller.setSuppressEvents(false);

            // The POI tab is always added; the tickets tab and productsFragment exist only when
            // isAvailable() is true, and otherwise productsFragment stays null.
            tabs.addTab(getString(R.string.pois_tab), new NearByNative());
            if (ticketsTabController.isAvailable()) {
                productsFragment = ticketsTabController.createTab(bundle);
                tabs.addTab(getString(R.string.tickets_tab), productsFragment);
            }
        } else {
            finish();
        }

    }

    @Override
    public WebPageFragment createWebPageFragment() {
        return webPageFragmentFactory.createForBundle(bundle);
    }

    /**
     * Acts only when the fragment last reported to onFragmentChanged is a WebPageFragment, passing
     * the bundle's language to it so the page follows a refreshed bundle.
     */
    private void updateWebPageFragment() {
        if (currentFragment != null && currentFragment instanceof WebPageFragment) {
            WebPageFragment wpf = (WebPageFragment) currentFragment;
            wpf.setPreferredLanguage(bundle.getLanguage());
        }
    }

    /**
     * Rebuilds the tickets tab for the current bundle using the fragment created in onCreate,
     * which is null when no tickets tab was added.
     */
    public void onEventMainThread(TicketsUpdatedEvent event) {
        ticketsTabController.updateTab(productsFragment, bundle);
    }

    @Override
    public Fragment createInfoFragment() {
        return new BundleInfoNative();
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        super.onFragmentChanged(fragment);
        currentFragment = fragment;
        tabs.setPrimaryFragment(fragment);
        refreshContent();
    }

    /**
     * updatePriceButton runs before invalidateOptionsMenu so that onPrepareOptionsMenu, when the
     * menu is rebuilt, copies the button's refreshed text and enabled state. The report, share and
     * invitation helpers receive the bundle first so that their menu actions act on it.
     */
    @SuppressLint("NewApi")
    protected void refreshContent() {
        reportAProblemTask.reportBundle(bundle);
        tellAFriendTask.reportBundle(bundle);
        invitationController.setBundle(bundle);
        updatePriceButton();
        invalidateOptionsMenu();
    }

    private void updatePriceButton() {
        // priceButton stays null until onCreateOptionsMenu takes it from the menu, so refreshes
        // before that do nothing and onCreateOptionsMenu calls this again.
        if (priceButton != null) {
            priceButton.setBundle(bundle);
            priceButton.refreshView();
        }
    }

    @Override
    public void updateTitle(boolean showBack, boolean showTitle) {
        // DISPLAY_SHOW_TITLE only
        actionBar.setDisplayOptions(8);
        super.updateTitle(showBack, showTitle);
    }

    /**
     * Menu actions are registered only when a bundle was loaded: mapOption restarts bundle
     * roaming, send_as_gift sends an invitation, and group opens NearbyDevicesActivity.
     */
    @Override
    protected void registerMenuTargets() {
        super.registerMenuTargets();
        if (bundle != null) {
            Runnable reloadRoaming = new Runnable() {
                @Override
                public void run() {
                    reloadBundleRoaming();
                }
            };

            menuActions.append(R.id.mapOption, reloadRoaming);
            menuActions.append(R.id.share, tellAFriendTask);
            menuActions.append(R.id.report_menuitem, reportAProblemTask);
            menuActions.append(R.id.send_as_gift, new Runnable() {
                @Override
                public void run() {
                    invitationController.sendInvitation();
                }
            });

            registerMenuTarget(R.id.group, NearbyDevicesActivity.class);
        }
    }

    private void reloadBundleRoaming() {
        startBundleRoamingController.onBundleChanged(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bundle_options_menu_forced, menu);
        // A rented copy hides sharing, reporting and gifting and shows the bonus item instead, so
        // exactly one of the two groups is visible.
        menu.findItem(R.id.share).setVisible(!rented);
        menu.findItem(R.id.report_menuitem).setVisible(!rented);
        menu.findItem(R.id.send_as_gift).setVisible(!rented);
        menu.findItem(R.id.menu_bonus).setVisible(rented);
        priceButton = (PriceButton) menu.findItem(R.id.status).getActionView();

        registerActionView(R.id.download_or_gift_menuitem, priceButton);
        updatePriceButton();
        if (bundle != null) {
            actionBar.setTitle(R.string.package_string);
        }
        menu.findItem(R.id.group).setVisible(travelerGroup.isConnected());
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Relies on onCreateOptionsMenu having already set priceButton; the item mirrors the
        // button, so it is hidden whenever the button is disabled.
        MenuItem downloadOrGiftItem = menu.findItem(R.id.download_or_gift_menuitem);
        downloadOrGiftItem.setTitle(priceButton.getSingleLinePresentation());
        downloadOrGiftItem.setVisible(priceButton.isEnabled());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Evaluated left to right: a registered menu action wins. Otherwise, when a primary bundle
        // is configured, the item is consumed here and super never sees it; the base class handles
        // the item only when neither applies.
        return handleMenuItem(item.getItemId())
                || hasPrimaryBundle()
                || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Sets this bundle as the city again on every resume, not only in onCreate, and empties
        // the media queue, both before the base class resumes.
        belmeVo.setCity(bundle);
        mediaQueue.clear();
        super.onResume();
    }

    public void onEventMainThread(SharedInstance event) {
        onBundleChanged(belmeVo.getBundle());
    }

    public void onEventMainThread(PurchaseRestoredEvent event) {
        refreshContent();
    }

    @SuppressLint("NewApi")
    private void onBundleChanged(Bundle2 bundle) {
        // Events for other bundles are ignored. An equal bundle replaces the held reference so the
        // newer object's data is shown, and then the web page language is updated; the parameter
        // shadows the field, so the field is written through this.bundle.
        if (bundle.equals(this.bundle)) {
            this.bundle = bundle;
            refreshContent();
            updateWebPageFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a primary bundle set and tabs not in use, the back key goes to controller and is
        // consumed, so the base handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isInTabMode() && primaryBundleSet) {
            controller.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasPrimaryBundle() {
        // True only for a non-empty primaryBundle string; both null and an empty string count as
        // no primary bundle.
        return !TextUtils.isEmpty(primaryBundle);
    }

    @Override
    protected boolean shouldShowTabs() {
        return !primaryBundleSet;
    }

    @Override
    public Bundle2 getBundle() {
        return bundle;
    }

    @Override
    Fragment createPoiFragment() {
        return new NearByNative();
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.bundle_info_fragment_container);
    }

    /**
     * Expects a NearByNative, such as the one createPoiFragment returns; any other fragment type
     * throws ClassCastException.
     */
    @Override
    void bindFragment(Fragment fragment) {
        ((NearByNative) fragment).selectBundle(bundle);
    }

}
