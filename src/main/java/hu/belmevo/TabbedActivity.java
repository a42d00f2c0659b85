/*
 * Wires the subclass hooks together in lifecycle order. createViewChrome stores the tab-capable
 * chrome, and onCreate lets the subclass set its layout. onPostCreate then attaches
 * getPagerAdapter to the pager and, when isTabbed is true, links the tab strip to it. The chrome
 * stored here is also what the scroll callback hides and shows.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.view.ToolbarWithTabsDelegate;
import hu.belmevo.view.ViewChrome;

import javax.inject.Inject;

/**
 * Info screen whose content is split into tabs: the pages of getPagerAdapter in the layout's
 * R.id.pager, with their titles in the toolbar's tab strip. The first page holds R.id.frame, where
 * the web page controller shows the native fragment from createFragment. Scrolling a page up hides
 * the toolbar and tabs, scrolling down shows them again.
 */
public abstract class TabbedActivity extends InfoActivity implements ObservableScrollViewCallbacks {

    @Inject
    protected Integer toolbarHeight;

    /**
     * Set only in createViewChrome; onPostCreate and onUpOrCancelMotionEvent read it.
     */
    private ViewChrome chrome;

    public TabbedActivity(DeliveryMode deliveryMode, boolean guideActive) {
        super(deliveryMode, guideActive, ToolbarMode.TOOLBAR);
    }

    @Override
    protected ViewChrome createViewChrome() {
        chrome = new ToolbarWithTabsDelegate(this);
        return chrome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the subclass layout is set once the base setup is done.
        setContentLayout();
    }

    /**
     * The subclass has added its tabs in onCreate, so the pager gets them here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // getPagerAdapter is called once per creation, and the pager keeps that adapter.
        pager.setAdapter(getPagerAdapter());
        TabLayout tabLayout = chrome.getTabLayout();
        // Without tabs the pages can still be swiped, but the tab strip is not linked to the
        // pager.
        if (isTabbed()) {
            tabLayout.setupWithViewPager(pager);
        }
    }

    @NonNull
    protected abstract PagerAdapter getPagerAdapter();

    /**
     * Whether the pages are shown as tabs.
     */
    protected boolean isTabbed() {
        return true;
    }

    protected abstract void setContentLayout();

    /**
     * The native content of the first page.
     */
    public abstract Fragment createFragment();

    @Override
    public Fragment getNativeFragment() {
        return createFragment();
    }

    /**
     * Required by ObservableScrollViewCallbacks; only the end of a gesture matters here.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Any other state, such as STOP, leaves the toolbar as it is.
        if (scrollState == ScrollState.UP) {
            chrome.hide();
        } else if (scrollState == ScrollState.DOWN) {
            chrome.show();
        }
    }
}
