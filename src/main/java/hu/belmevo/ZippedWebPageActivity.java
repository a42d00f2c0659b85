/*
 * Hosts one WebPageFragment in a single frame layout, building it from intent extras or reusing
 * one the fragment manager already holds. Back presses and the toolbar's home item first close an
 * open navigation drawer, then step back through the fragment's page history, and finish the
 * activity when there is no page to go back to. While the activity exists it listens on the
 * activity-scoped event bus and closes itself on retry events, and on cancel events when the page
 * has no usable source.
 */
package hu.belmevo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dordalix.sdk.download.DefaultCancelPolicy;
import com.dordalix.sdk.download.DefaultRetryPolicy;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.web.WebPageFragment;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class ZippedWebPageActivity extends BaseBelmeVoActivity{

    protected WebPageFragment webPageFragment;

    public ZippedWebPageActivity(){
        super(DeliveryMode.NORMAL, false, ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(true, true);
        setContentView(R.layout.frame);
        setUpFragment();

        // Registration comes after setUpFragment so that webPageFragment is already set when an
        // event handler reads it.
        activityScopeEventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        activityScopeEventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeFragment(webPageFragment);
    }

    /**
     * Reuses a fragment already in the frame, as after the activity is recreated, instead of
     * adding a second one; the cast assumes whatever occupies the frame is a WebPageFragment.
     */
    private void setUpFragment(){
        Fragment fragment = findFragment(R.id.frame);
        if(fragment == null){
            webPageFragment = createFragment();
            addFragment(R.id.frame, webPageFragment);
        }else{
            webPageFragment = (WebPageFragment) fragment;
        }
    }

    /**
     * With no extras the fragment is returned unconfigured; a missing string key passes null to
     * its setter, and a missing force-to-download key reads as false.
     */
    protected WebPageFragment createFragment(){
        Bundle arguments = getIntent().getExtras();
        WebPageFragment webPageFragment = new WebPageFragment();

        if(arguments != null){
            webPageFragment.setBaseUrl(arguments.getString("EXTRA_BASE_URL"));
            webPageFragment.setPageId(arguments.getString("EXTRA_PAGE_ID"));
            webPageFragment.setPreferredLanguage(arguments.getString("EXTRA_PREFFERED_LANG"));
            webPageFragment.setForceToDownload(arguments.getBoolean("EXTRA_FORCE_TO_DOWNLOAD"));
        }
        return webPageFragment;
    }

    @Override
    protected void onStop() {
        stopFragment(webPageFragment);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.web_page_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            goBack();
        } else if(menuItem.getItemId() == R.id.close){
            finish();
        }
        // Returns true for every item, so items other than home and close are consumed here
        // without any action.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void goBack(){
        if(isNavigationDrawerOpen()){
            closeNavigationDrawer();
        }else{
            if(webPageFragment.canGoBack()){
                webPageFragment.goBack();
            }else{
                finish();
            }
        }
    }

    /**
     * Handlers named onEventMainThread are called by greenrobot EventBus on the main thread, so
     * finish and the fragment query run on the UI thread.
     */
    public void onEventMainThread(DefaultCancelPolicy cancelEvent){
        if(!webPageFragment.hasUsableSource()){
            finish();
        }
    }

    /**
     * Unlike the cancel handler, a retry event always closes the activity, whatever the state of
     * the page.
     */
    public void onEventMainThread(DefaultRetryPolicy retryEvent){
        finish();
    }
}
