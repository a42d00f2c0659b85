/*
 * Gives each screen a fixed lifecycle sequence: onCreate injects the fields before super.onCreate
 * and builds the chrome that setContentView then uses to wrap the content, find the toolbar and
 * set up the drawer toggle once. onPostCreate fills menuActions, which the drawer listener and
 * onOptionsItemSelected both consult through handleMenuItem. The global bus is joined in onStart
 * and left in onStop per deliveryMode, while the activity-scoped bus gets one event per stage,
 * from ExtrasEvent at creation through SyncEvent, ClearEvent, FinishEvent and BundleEvent to
 * ResetEvent. onResume also holds the screen back until the mandatory permissions are granted.
 */
package hu.belmevo;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.BundleEvent;
import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.ExtrasEvent;
import com.dordalix.sdk.event.FinishEvent;
import com.dordalix.sdk.event.MountEvent;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.media.MediaQueueListener;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import hu.belmevo.activityholder.FlaggedActivityHolder;
import hu.belmevo.activityholder.SimpleActivityHolder;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.news.NewsController;
import hu.belmevo.permission.MandatoryPermissionActivity;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.view.NavigationDrawerDelegate;
import hu.belmevo.view.ToolbarDelegate;
import hu.belmevo.view.ViewChrome;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base of the app's screens. It injects the activity, wraps the content in the chrome its
 * ToolbarMode asks for (nothing, a toolbar, or a toolbar with the navigation drawer), subscribes
 * the activity to the event bus as its DeliveryMode says, drives the activity-scoped bus through
 * the lifecycle, and maps menu and drawer items to their actions.
 */
public abstract class BaseBelmeVoActivity extends AppCompatActivity {

    /**
     * The chrome around the content view.
     */
    public enum ToolbarMode {
        /**
         * NOTHING falls to the default branch of createViewChrome and gets ViewChrome.EMPTY;
         * TOOLBAR and TOOLBAR_WITH_NAVIGATION_DRAWER each map to their own delegate there.
         */
        NOTHING,
        TOOLBAR,
        TOOLBAR_WITH_NAVIGATION_DRAWER
    }

    /**
     * Entries of the navigation drawer and the screens they open, by class name, so that this base
     * does not depend on the screens built on it.
     */
    private static final int[] DRAWER_ITEMS = {R.id.menu_diary, R.id.menu_my_tours, R.id.menu_bonus,
            R.id.menu_news, R.id.menu_settings, R.id.menu_about};
    /**
     * Paired with DRAWER_ITEMS by index, so both arrays must keep the same order and length:
     * registerMenuTargets loops over DRAWER_ITEMS.length, and a shorter array here throws
     * ArrayIndexOutOfBoundsException. For example index 3 pairs R.id.menu_news with
     * hu.belmevo.NewsActivity. A misspelled name is only noticed when the entry is tapped and
     * startActivity cannot resolve the class.
     */
    private static final String[] DRAWER_SCREENS = {"hu.belmevo.feed.activity.FeedActivity",
            "hu.belmevo.MyToursActivity", "hu.belmevo.BonusActivity", "hu.belmevo.NewsActivity",
            "hu.belmevo.settings.SettingsActivity", "hu.belmevo.AboutActivity"};

    /**
     * All injected fields are written by the injector in onCreate before super.onCreate, so they
     * are null or false until then; they are protected rather than private so an injector in this
     * package can assign them directly.
     */
    @Inject
    protected GuideController guide;
    @Inject
    protected BelmeVo belmeVo;
    @Inject
    protected BundleListener purchaseController;
    @Inject
    protected SettingsStore keyValuePairs;
    @Inject
    protected LocationSelector locationHolder;
    @Inject
    protected FeedItemHolder activeFeedItemHolder;
    @Inject
    protected EventBus eventBus;
    @Inject
    protected DatabaseProvider databaseProxy;
    /**
     * Separate from eventBus: the lifecycle methods post the activity's state events here, while
     * the global bus carries app-wide events such as the activity holders.
     */
    @Inject
    @Named("ACTIVITY_EVENT_BUS")
    protected EventBus activityScopeEventBus;
    @Inject
    protected GpsDialogController gpsDialogController;
    @Inject
    protected UnmountedStorageDialogController storageDialogController;
    @Inject
    @Named("MAN_PERM_CONTROLLER")
    protected PermissionController mandatoryPermissionController;
    @Inject
    protected SharedPreferences preferences;
    @Inject
    protected PreferredLanguage preferredLanguage;
    @Inject
    protected AppRatingController appRatingController;
    @Inject
    protected AllowDataRoamingController allowDataRoamingController;
    @Inject
    protected AppSettings settings;
    @Inject
    protected FragmentHelper fragmentHelper;
    @Inject
    protected DealListener ticketsController;
    @Inject
    @Named("IS_RENTED")
    protected boolean rented;
    @Inject
    @Named("IS_TABLET")
    protected boolean tablet;
    @Inject
    @Named("IS_LITE")
    protected boolean lite;
    @Inject
    protected NewsController newsController;
    @Inject
    protected RestorePurchaseTrigger restorePurchaseController;
    @Inject
    protected ResourceFactory resourceFactory;
    @Inject
    protected ImageProvider imageProvider;
    @Inject
    protected RemoteService remoteService;
    @Inject
    @Named("PRIMARY_BUNDLE")
    protected String primaryBundle;

    /**
     * Set when the content view is set; null with ToolbarMode.NOTHING.
     */
    protected Toolbar toolbar;
    /**
     * Read from getSupportActionBar in setContentView and null before that; setupToolbar checks
     * for null but updateTitle does not, so updateTitle must only be called after a content view
     * has been set and an action bar exists.
     */
    protected ActionBar actionBar;
    /**
     * Created in onCreate for every screen; its view is only inflated once a screen calls
     * setAlwaysVisible(true).
     */
    protected SearchBox searchBox;
    /**
     * Actions of the menu and drawer items by item id, run by handleMenuItem.
     */
    protected final SparseArray<Runnable> menuActions = new SparseArray<>();

    /**
     * The three constructor values stay fixed for the activity's life; deliveryMode is checked in
     * onStart and onStop, guideActive in onResume, and toolbarMode only in createViewChrome.
     */
    private final DeliveryMode deliveryMode;
    private final boolean guideActive;
    private final ToolbarMode toolbarMode;
    /**
     * Set once in onCreate and read by setContentView and the drawer methods; calling
     * setContentView before super.onCreate returns would find it null.
     */
    private ViewChrome viewChrome;
    /**
     * Created at most once, by setupNavigationDrawer, and only when the chrome has a drawer
     * layout; every other method treats null as having no drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * False until the first onResume, so only that resume posts a FlaggedActivityHolder flagged
     * true; each new activity instance starts false again.
     */
    private boolean shown;

    /**
     * Android creates activities through a no-argument constructor, so each concrete screen passes
     * its fixed values here from its own.
     */
    public BaseBelmeVoActivity(DeliveryMode deliveryMode, boolean guideActive, ToolbarMode toolbarMode) {
        this.deliveryMode = deliveryMode;
        this.guideActive = guideActive;
        this.toolbarMode = toolbarMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are injected before anything else, so subclasses can use them in onCreate.
        SdkInjectors.getInjector(this).inject(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate with the injected fields in place, and before any subclass
        // sets its content view.
        preferredLanguage.initialize(this);
        // The chrome must exist before setContentView, which subclasses call after super.onCreate
        // returns.
        viewChrome = createViewChrome();
        searchBox = new SearchBox();
        // The activity-scoped controllers restore their state from the saved instance.
        activityScopeEventBus.post(new ExtrasEvent(savedInstanceState));
    }

    /**
     * Called once from onCreate and protected so a screen can supply other chrome; for example
     * TOOLBAR gives a ToolbarDelegate, while NOTHING gives ViewChrome.EMPTY.
     */
    protected ViewChrome createViewChrome() {
        switch (toolbarMode) {
            case TOOLBAR:
                return new ToolbarDelegate(this);
            case TOOLBAR_WITH_NAVIGATION_DRAWER:
                return new NavigationDrawerDelegate(this);
            default:
                return ViewChrome.EMPTY;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subclasses have finished onCreate here, so their menu targets can use what it set.
        registerMenuTargets();
        // syncState matches the drawer indicator to the drawer's open or closed state, which may
        // have been restored with the instance state; the toggle is null for chrome without a
        // drawer.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating without a parent routes the layout through the View overload, so layout
        // resources get the same chrome as views.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // The chrome's wrapped view becomes the window content, while onViewReady below gets the
        // undecorated view the screen passed in.
        super.setContentView(viewChrome.decorate(view));
        viewChrome.show();
        toolbar = viewChrome.getToolbar();
        // Depends on what the chrome installed and may be null, which setupToolbar tolerates.
        actionBar = getSupportActionBar();
        // Gets null for chrome without a drawer, and setupNavigationDrawer then returns at once.
        setupNavigationDrawer(viewChrome.getDrawerLayout());
        onViewReady(view);
    }

    /**
     * Called once the content view is in place.
     */
    protected void onViewReady(View view) {
    }

    private void setupNavigationDrawer(DrawerLayout drawerLayout) {
        // The chrome is kept when a screen sets its content again, and so is its drawer.
        if (drawerLayout == null || drawerToggle != null) {
            return;
        }
        // Added as a drawer listener so the indicator follows the drawer as it slides; the two
        // strings describe the open and close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // The drawer layout must contain a NavigationView with this id for the cast and the calls
        // below.
        NavigationView navigationView = (NavigationView) drawerLayout.findViewById(R.id.navigation_drawer);
        // A screen keeping the default 0 leaves no entry checked.
        if (getMenuId() != 0) {
            navigationView.setCheckedItem(getMenuId());
        }
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawer closes on every selection, whether or not an action runs. For
                // example, on a screen whose getMenuId returns R.id.menu_news, selecting that
                // entry returns true without starting anything, selecting menu_about starts its
                // screen, and an unregistered id returns false.
                closeNavigationDrawer();
                // The entry of the screen already shown only closes the drawer.
                return item.getItemId() == getMenuId() || handleMenuItem(item.getItemId());
            }
        });
    }

    /**
     * The drawer entry of this screen, or 0 when it has none.
     */
    protected int getMenuId() {
        // Overridden by screens that are drawer entries; it is compared with item ids, so it must
        // be one of the drawer menu ids.
        return 0;
    }

    /**
     * Shows the home button; homeAsUpEnabled shows it as the back arrow rather than the drawer
     * indicator.
     */
    public void setupToolbar(boolean homeEnabled, boolean homeAsUpEnabled) {
        // Null when the chrome installed no action bar, and then the call has no effect.
        if (actionBar == null) {
            return;
        }
        actionBar.setHomeButtonEnabled(homeEnabled);
        // Both flags follow homeEnabled; homeAsUpEnabled only switches the drawer indicator, so on
        // a drawer screen (true, false) shows the drawer icon and (true, true) the back arrow,
        // which onOptionsItemSelected then handles as back.
        actionBar.setDisplayHomeAsUpEnabled(homeEnabled);
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(!homeAsUpEnabled);
        }
    }

    /**
     * Shows or hides the title, and the selected city's name as subtitle.
     */
    public void updateTitle(boolean showTitle, boolean showSubtitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
        City city = belmeVo.getCity();
        // With no selected city the subtitle is cleared even when showSubtitle is true.
        actionBar.setSubtitle(showSubtitle && city != null ? city.getName() : null);
    }

    public boolean isNavigationDrawerOpen() {
        DrawerLayout drawerLayout = viewChrome.getDrawerLayout();
        // START is the leading edge, the only side this class opens or closes the drawer on.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeNavigationDrawer() {
        DrawerLayout drawerLayout = viewChrome.getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Registers the drawer entries; subclasses add their own menu targets after calling this.
     */
    protected void registerMenuTargets() {
        // Runs once per creation from onPostCreate, before any subclass targets;
        // SparseArray.append with an id already present replaces its action, so a subclass
        // registering a drawer id afterwards overrides the drawer default.
        for (int i = 0; i < DRAWER_ITEMS.length; i++) {
            // setClassName takes this app's package; the class name is only resolved when
            // startActivity runs.
            registerMenuTarget(DRAWER_ITEMS[i], new Intent().setClassName(this, DRAWER_SCREENS[i]));
        }
    }

    protected void registerMenuTarget(int itemId, Class<?> activityClass) {
        // The type-checked form for subclasses; the private overload below is shared with the
        // drawer entries.
        registerMenuTarget(itemId, new Intent(this, activityClass));
    }

    private void registerMenuTarget(int itemId, final Intent intent) {
        // The same Intent object is reused on every selection of the item.
        menuActions.append(itemId, new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        });
    }

    /**
     * Selecting the item clicks the given view, the item's action view shown in the overflow.
     */
    protected void registerActionView(int itemId, final View view) {
        menuActions.append(itemId, new Runnable() {
            @Override
            public void run() {
                // Runs the view's own click listener, so the overflow item behaves like tapping
                // the action view.
                view.performClick();
            }
        });
    }

    /**
     * Runs the action registered for the item; false when there is none.
     */
    protected boolean handleMenuItem(int itemId) {
        // get returns null for an id never registered, which is how unknown items fall through.
        Runnable action = menuActions.get(itemId);
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the drawer indicator shows, the toggle consumes the home button to open or close
        // the drawer; once setupToolbar disables the indicator, home falls through to the back
        // handling below.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Home acts as back: the screen may handle it, otherwise the activity is finished.
            if (!onBackKeyPressed()) {
                finish();
            }
            return true;
        }
        // A registered action wins; other items go to the framework default.
        return handleMenuItem(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: an open drawer is closed first, then the screen may consume
        // it, and only otherwise does the default back run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNavigationDrawerOpen()) {
                closeNavigationDrawer();
                return true;
            }
            if (onBackKeyPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Names the screen in the crash log, so that a report tells which screen was shown.
     */
    protected void setScreenName(String screenName) {
        // Each call adds a line to the crash log, so the last such line before a crash names the
        // screen then shown.
        Crashlytics.log("Screen: " + screenName);
    }

    /**
     * Back from the key or the toolbar; true when the screen handled it itself.
     */
    protected boolean onBackKeyPressed() {
        return false;
    }

    /**
     * Text typed into the search box.
     */
    public void onQueryChanged(CharSequence query) {
    }

    /**
     * The search box was closed.
     */
    public void closeScreen() {
    }

    public boolean isGuideActive() {
        return guideActive;
    }

    /**
     * The media event strategy while this screen is shown.
     */
    protected MediaQueueListener getMediaQueueListener() {
        return MediaQueueListener.NO_OP;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // STICKY also delivers the latest sticky events at registration; NONE registers nothing,
        // so no event methods, onEventMainThread below included, are called.
        if (deliveryMode == DeliveryMode.STICKY) {
            eventBus.registerSticky(this);
        } else if (deliveryMode == DeliveryMode.NORMAL) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag tells the loggers that the screen is shown for the first time.
        eventBus.post(new FlaggedActivityHolder(this, !shown));
        shown = true;
        guide.setActive(guideActive);
        belmeVo.setMediaOption(getMediaQueueListener());
        // Posted on every resume, the first one included.
        activityScopeEventBus.post(SyncEvent.INSTANCE);
        // Without every mandatory permission the screen only starts the permission screen and
        // skips storage, location and dialogs; these run on the next resume after it returns.
        if (!mandatoryPermissionController.hasAllPermissions()) {
            startActivity(new Intent(this, MandatoryPermissionActivity.class));
        } else {
            checkStorage();
            // The location service feeds the guide and the map; the flag tells that it runs.
            if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startService(new Intent(getApplicationContext(), LocationService.class));
                settings.setEnabled(true);
            }
            // The GPS dialog is only offered on screens built with guideActive.
            if (guideActive) {
                gpsDialogController.showIfNeeded();
            }
            appRatingController.maybeShowRatingDialog();
        }
    }

    private boolean hasPermission(String permission) {
        return PermissionUtil.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Storage was mounted or unmounted.
     */
    public void onEventMainThread(MountEvent event) {
        // Follows EventBus's naming, so it is delivered on the main thread, and only between
        // onStart and onStop when deliveryMode is not NONE.
        checkStorage();
    }

    private void checkStorage() {
        // Runs on resume and on every mount change; the dialog appears whenever storage is not
        // mounted.
        if (!storageDialogController.isStorageMounted()) {
            storageDialogController.showUnmountedDialog();
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the FlaggedActivityHolder posted on resume, telling subscribers the screen
        // left the foreground.
        eventBus.post(new SimpleActivityHolder(this));
        activityScopeEventBus.post(ClearEvent.INSTANCE);
        // isFinishing separates the last pause before destruction from a pause while another
        // screen covers this one, so FinishEvent only follows a finish.
        if (isFinishing()) {
            activityScopeEventBus.post(FinishEvent.INSTANCE);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: only a registered activity is unregistered.
        if (deliveryMode != DeliveryMode.NONE) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Posted after super so outState already holds the framework's state; the controllers add
        // theirs, and onCreate hands the bundle back to them through ExtrasEvent.
        activityScopeEventBus.post(new BundleEvent(outState));
    }

    @Override
    protected void onDestroy() {
        // Posted while the injector is still registered, before it is dropped for this activity.
        activityScopeEventBus.post(ResetEvent.INSTANCE);
        SdkInjectors.removeInjector(this);
        super.onDestroy();
    }

    /**
     * A plain intent for this screen, without the data and extras it was opened with.
     */
    protected Intent createDefaultIntent() {
        // getClass gives the concrete screen, so the intent reopens whichever subclass calls it.
        return new Intent(this, getClass());
    }

    protected void addFragment(int containerId, Fragment fragment) {
        fragmentHelper.addFragmentToContainer(containerId, fragment);
    }

    protected Fragment findFragment(int containerId) {
        return fragmentHelper.findFragmentById(containerId);
    }

    protected void resumeFragment(Fragment fragment) {
        fragmentHelper.attachFragment(fragment);
    }

    protected void stopFragment(Fragment fragment) {
        fragmentHelper.detachFragment(fragment);
    }

    protected void showDialog(DialogFragment dialog) {
        // The class name is the tag, so there is one dialog per class: showing another of the same
        // class replaces the first.
        fragmentHelper.replaceFragmentWithTag(dialog.getClass().getName(), dialog);
    }

    /**
     * A search field over the toolbar; typing reports to onQueryChanged, its close button to
     * closeScreen.
     */
    public class SearchBox {
        /**
         * Both null until setAlwaysVisible(true) first runs.
         */
        private View view;
        private EditText input;

        public void setAlwaysVisible(boolean alwaysVisible) {
            // Inflated once; later calls only change visibility.
            if (alwaysVisible && view == null) {
                view = getLayoutInflater().inflate(R.layout.search_box, null);
                input = (EditText) view.findViewById(R.id.search_box_input);
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onQueryChanged(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                view.findViewById(R.id.search_box_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeScreen();
                    }
                });
                // The box lies over the toolbar, which keeps its place when a screen hides it.
                ViewGroup bar = (ViewGroup) toolbar.getParent();
                int index = bar.indexOfChild(toolbar);
                bar.removeViewAt(index);
                FrameLayout frame = new FrameLayout(BaseBelmeVoActivity.this);
                frame.addView(toolbar);
                frame.addView(view);
                bar.addView(frame, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (view != null) {
                // A call with false before any call with true finds no view and does nothing.
                view.setVisibility(alwaysVisible ? View.VISIBLE : View.GONE);
            }
        }

        public void setHint(int hintResId) {
            // input is null until the box is built, so call this only after
            // setAlwaysVisible(true).
            input.setHint(hintResId);
        }
    }
}
