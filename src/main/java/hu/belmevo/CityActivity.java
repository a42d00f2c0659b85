/*
 * Shows one city's information screen, picked by the numeric id at the end of the intent's data
 * URI. Every incoming intent, the launch one included, goes through onNewIntent. That method loads
 * the city and its bundle, sets the city on belmeVo, rebuilds the layout and toolbar, and asks for
 * the options menu to be rebuilt. The menu shows a price button for the bundle and hides it when
 * the city has none. The onEventMainThread handlers re-read the bundle from the database and
 * refresh the button and menu when a matching BundleResult, BundleEntry or Unset event arrives.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.details.CityInfoNative;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.listener.price.BundleEntry;
import com.dordalix.sdk.listener.price.Unset;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.web.WebPageFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.view.PriceButton;

import javax.inject.Inject;

@SuppressWarnings("unused")
// instantiated at runtime
public class CityActivity extends InfoActivity {

    @Inject
    CityDao daoCity;

    @Inject
    HomeActivityController homeActivityController;

    @Inject
    BundleDao daoBundle;

    @Inject
    MediaQueue mediaQueue;

    private City city;
    private Bundle2 bundle;
    private PriceButton priceButton;
    private CityInfoNative cityInfoFragment;

    public CityActivity() {
        super(DeliveryMode.STICKY,
                true, BaseBelmeVoActivity.ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sending the launch intent through onNewIntent keeps first launch and later deliveries on
        // one path. setIntent then replaces the stored intent, so later getIntent() calls return
        // the default intent rather than the city URI.
        onNewIntent(getIntent());
        setIntent(createDefaultIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        homeActivityController.handleIntent(intent);

        // ContentUris.parseId throws if the URI's last path segment is not a number. A city missing
        // from the database closes the screen.
        city = findCity(intent.getData());
        if (city == null) {
            finish();
            return;
        }
        belmeVo.setCity(city);

        // city is assigned before setContentView and setupToolbar because setupToolbar reads
        // city.getName(); the early return above keeps a missing city from reaching it.
        setContentView(R.layout.frame);
        setupToolbar(true, false);

        controller.clearFragments();
        controller.setPreferWebPage(false);

        // Can be null for a city with no bundle; the menu code then hides both the price item and
        // the group item.
        bundle = daoBundle.findBundleForCity(city.getCityId());

        // Makes the framework build and prepare the options menu again, so it reflects the newly
        // loaded bundle.
        invalidateOptionsMenu();
    }

    private City findCity(Uri uri) {
        return daoCity.findById(ContentUris.parseId(uri));
    }

    @Override
    public void setupToolbar(boolean hasBackArrowEnabled, boolean hasMapToggle) {
        // show the title only
        actionBar.setDisplayOptions(8);
        super.setupToolbar(hasBackArrowEnabled, hasMapToggle);
        // Set after the super call so the city name replaces any title the base class sets.
        actionBar.setTitle(city.getName());
    }

    @SuppressLint("NewApi")
    protected void updatePriceButton() {
        // priceButton stays null until onCreateOptionsMenu has run, so calls made before that do
        // nothing.
        if (priceButton != null && bundle != null) {
            priceButton.setBundle(bundle);
            priceButton.refreshView();
        }
    }

    public void onEventMainThread(BundleResult event) {
        // Only results for the bundle currently shown cause a reload; while bundle is null every
        // result is ignored.
        if (bundle != null && event.getBundleId().equals(bundle.getBundleId())) {
            reloadBundle();
        }
    }

    private void reloadBundle() {
        // Re-reads the bundle from the DAO instead of taking data from the event, so the screen
        // shows what the database holds at that moment.
        bundle = daoBundle.findBundleForCity(city.getCityId());
        updatePriceButton();
        invalidateOptionsMenu();
    }

    @Override
    protected void registerMenuTargets() {
        super.registerMenuTargets();
        registerMenuTarget(R.id.search_city, SearchPoiActivity.class);
        registerMenuTarget(R.id.group, NearbyDevicesActivity.class);
    }

    /**
     * Reloads on every Unset event, without checking which bundle it concerns.
     */
    public void onEventMainThread(Unset event) {
        reloadBundle();
    }

    public void onEventMainThread(BundleEntry event) {
        if (event.getBundle().equals(bundle)) {
            reloadBundle();
        }
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu_city, menu);

        menu.findItem(R.id.search_city).setVisible(!lite);

        final MenuItem parentItem = menu.findItem(R.id.status);
        // The price button is the status item's action view. It is kept in a field so later events
        // can refresh it, and it is registered even when the item is hidden.
        priceButton = (PriceButton) parentItem.getActionView();
        if (bundle != null) {
            updatePriceButton();
        } else {
            parentItem.setVisible(false);
        }
        registerActionView(R.id.status, priceButton);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (bundle != null) {
            // Relies on onCreateOptionsMenu having set priceButton; the framework calls it before
            // preparing the menu.
            menu.findItem(R.id.status).setTitle(priceButton.getSingleLinePresentation());
        }

        // The group entry appears only while travelerGroup reports a connection and the city has a
        // bundle.
        menu.findItem(R.id.group).setVisible(travelerGroup.isConnected() && bundle != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (handleMenuItem(item.getItemId())) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets this city on belmeVo again each time the screen comes back to the foreground, and
        // empties the media queue.
        belmeVo.setCity(city);
        mediaQueue.clear();
    }

    @Override
    public Fragment getNativeFragment() {
        // Builds a new fragment on every call from the current city and bundle, and replaces the
        // stored reference.
        cityInfoFragment = CityInfoNative.newInstance(city, bundle);
        return cityInfoFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // homeActivityController gets the first chance at each key; the base class sees only the
        // keys it does not consume.
        if (homeActivityController.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public WebPageFragment getWebPageFragment() {
        return null;
    }

    @Override
    protected int getMenuId() {
        return R.id.menu_home;
    }
}
