/*
 * Base for screens that show an info page next to a list of places, either split into tabs or
 * stacked. onCreate sets the layout, finds the two containers, and points the injected controller
 * at R.id.tab_content with this screen's Tabs as its host. Subclasses add tabs during their own
 * onCreate, and onPostCreate then builds the tab bar from what they added. Selecting a tab swaps
 * the visible container, stops or resumes the info page, and has the controller fetch the selected
 * tab's fragment through a sync event.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.poi.NearByNative;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageFragment;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.view.ToolbarWithTabsDelegate;
import hu.belmevo.view.ViewChrome;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Info screen of a bundle or tour. The controller shows the info page (web page or native info)
 * in R.id.frame; the POI list or the fragment of the selected tab goes to R.id.tab_content,
 * through poisController. With tabs, the first tab is the info page and only one of the two
 * containers is shown; without tabs the info page is shown above the POI list.
 */
public abstract class POITabbedInfoActivity extends InfoActivity {

    @Inject
    @Named("ACTIONBAR_SIZE_IN_PX")
    int toolbarHeight;

    @Inject
    WebPageWithNativeFallbackControllerImpl poisController;

    /**
     * Created with the activity, so subclass onCreate code can add tabs before onPostCreate
     * attaches them to the tab bar; tabs added after that never appear.
     */
    protected final Tabs tabs = new Tabs();

    private View infoContainer;
    private View tabContainer;

    public POITabbedInfoActivity(DeliveryMode deliveryMode, boolean guideActive) {
        super(deliveryMode, guideActive, ToolbarMode.TOOLBAR);
    }

    @Override
    protected ViewChrome createViewChrome() {
        return new ToolbarWithTabsDelegate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupLayout must come before the findViewById calls, or both containers would be null.
        setupLayout();
        infoContainer = findViewById(R.id.frame);
        tabContainer = findViewById(R.id.tab_content);
        setupToolbar(true, true);

        poisController.setContainerId(R.id.tab_content);
        // With native preferred and Tabs returning null for the web page, the native fragment is
        // the only one this host offers for the tab content.
        poisController.setPreferWebPage(false);
        poisController.setCallback(tabs);
    }

    /**
     * The subclass has added its tabs in onCreate; without tabs the tab bar is hidden.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        tabs.attach((TabLayout) findViewById(R.id.sliding_tabs));
    }

    protected void setupLayout() {
        setContentView(R.layout.tabbed_info);
    }

    /**
     * Subclasses return false to keep the stacked layout even when tabs were added.
     */
    protected boolean shouldShowTabs() {
        return true;
    }

    public boolean isInTabMode() {
        return tabs.isShown();
    }

    /**
     * The web page variant of the info page.
     */
    public abstract WebPageFragment createWebPageFragment();

    /**
     * The native variant of the info page.
     */
    public abstract Fragment createInfoFragment();

    /**
     * The POI list shown below the info page when there are no tabs.
     */
    abstract Fragment createPoiFragment();

    /**
     * Points a POI list at this screen's content.
     */
    abstract void bindFragment(Fragment fragment);

    /**
     * Each call builds a new fragment through the subclass; nothing is cached here.
     */
    @Override
    public WebPageFragment getWebPageFragment() {
        return createWebPageFragment();
    }

    @Override
    public Fragment getNativeFragment() {
        return createInfoFragment();
    }

    @Override
    public void showFragment(Fragment fragment) {
        onFragmentChanged(fragment);
    }

    /**
     * The controller shows a new info page.
     */
    public void onFragmentChanged(Fragment fragment) {
    }

    /**
     * The tabs of the screen: the info page first, then the fragments added. It is also the host
     * of poisController, which shows the selected tab's fragment, or the POI list without tabs.
     */
    protected class Tabs implements TabLayout.OnTabSelectedListener, WebPageController.ControllerHost {
        /**
         * Parallel lists indexed like the tab positions. Index 0 holds a null title and, until
         * setPrimaryFragment, a null fragment for the info tab.
         */
        private final List<String> titles = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();
        private Fragment primaryFragment;
        private TabLayout tabLayout;
        /**
         * Position of the selected tab, 0 until the user picks another.
         */
        private int selected;

        Tabs() {
            titles.add(null);
            fragments.add(null);
        }

        public void addTab(String title, Fragment fragment) {
            titles.add(title);
            fragments.add(fragment);
        }

        /**
         * The info page the controller shows in the first tab.
         */
        public void setPrimaryFragment(Fragment fragment) {
            primaryFragment = fragment;
            fragments.set(0, fragment);
        }

        boolean isShown() {
            return tabLayout != null && tabLayout.getVisibility() == View.VISIBLE;
        }

        void attach(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
            // More than one entry means at least one tab was added; with one added, the bar shows
            // the info tab and that title. The info tab is selected before the listener is
            // registered, so no onTabSelected runs for it and selected stays 0. The tab container
            // starts hidden so only the info page shows.
            if (shouldShowTabs() && fragments.size() > 1) {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.info_tab), true);
                // Starts at 1 because index 0's title is null; the info tab gets its string
                // resource instead.
                for (int i = 1; i < titles.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)), false);
                }
                tabLayout.addOnTabSelectedListener(this);
                tabLayout.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.GONE);
            } else {
                // Neither container's visibility is changed here.
                tabLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab positions equal list indices because attach adds them in list order.
            selected = tab.getPosition();
            boolean info = selected == 0;
            infoContainer.setVisibility(info ? View.VISIBLE : View.GONE);
            tabContainer.setVisibility(info ? View.GONE : View.VISIBLE);
            if (info) {
                if (primaryFragment != null) {
                    resumeFragment(primaryFragment);
                }
            } else {
                if (primaryFragment != null) {
                    stopFragment(primaryFragment);
                }
                // The controller asks for the selected fragment on the next sync, once the old one
                // has left the container.
                poisController.clearFragments();
                // Runs the pending removal now, so the container is empty before the sync event is
                // posted.
                getSupportFragmentManager().executePendingTransactions();
                activityScopeEventBus.post(SyncEvent.INSTANCE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public Fragment getNativeFragment() {
            // With tabs Info, Map, Events, for example: selected 0 gives fragments.get(1) and
            // selected 2 gives fragments.get(2). Without a visible bar a new POI list is built on
            // each call.
            if (isShown()) {
                // While the info page is selected, the first other tab waits behind it.
                return fragments.get(selected == 0 ? 1 : selected);
            }
            return createPoiFragment();
        }

        @Override
        public WebPageFragment getWebPageFragment() {
            return null;
        }

        @Override
        public void showFragment(Fragment fragment) {
            // Only NearByNative fragments are bound to this screen's content; any other fragment
            // is left as the controller delivered it.
            if (fragment instanceof NearByNative) {
                bindFragment(fragment);
            }
        }
    }
}
