/*
 * Hosts a JavaScript-enabled WebView whose progress bar shows from each load start until the
 * WebViewClient reports the page finished. onCreate picks one of three starts: restore saved
 * WebView state, ask the roaming controller, or load at once. Later loads come from the
 * MediaMountState event, and Back steps through page history before leaving.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.MediaMountState;
import com.dordalix.sdk.event.ToggleEvent;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.network.NetworkRestriction;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the live web page of the intent's data URL. While roaming with mobile data not allowed,
 * the page waits for the user's answer in the data-roaming dialog: allowing data loads it, quitting
 * closes the screen. Subclasses add their javascript interfaces and react to the loaded page.
 */
public class OnlineWebPageActivity extends BaseBelmeVoActivity {

    @Inject
    NetworkRestriction networkRestriction;
    @Inject
    @Named("NETWORK_RESTRICTION")
    Condition networkCondition;

    protected WebView webView;
    private View progressBar;

    public OnlineWebPageActivity() {
        super(DeliveryMode.NORMAL, false, ToolbarMode.TOOLBAR);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_web_page);
        setupToolbar(true, true);

        progressBar = findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                onPageLoaded();
            }
        });
        // Interfaces are added before any load or restore, so scripts can reach them from the
        // first page on.
        addJavascriptInterfaces(webView);

        // A recreated activity restores the history saved by onSaveInstanceState. It neither
        // reloads the intent's URL nor asks about roaming.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else if (networkRestriction.isSatisfied()) {
            // The page loads once the user has allowed mobile data.
            allowDataRoamingController.onRoamingRequest(true, false);
        } else {
            loadPage();
        }
    }

    /**
     * Called before the page loads; the base adds none.
     */
    protected void addJavascriptInterfaces(WebView webView) {
    }

    /**
     * Called each time a page has finished loading.
     */
    protected void onPageLoaded() {
    }

    /**
     * The network block is recomputed on every call, so a later call made when networkCondition is
     * no longer satisfied lets the same WebView load from the network again.
     */
    protected void loadPage() {
        // As the offline pages do, the page makes no network loads while the network is restricted.
        webView.getSettings().setBlockNetworkLoads(networkCondition.isSatisfied());
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(getIntent().getDataString());
    }

    /**
     * The user quit in the data-roaming dialog.
     */
    public void onEventMainThread(ToggleEvent event) {
        // An enabled toggle is ignored; only a disabled one closes the screen.
        if (!event.isEnabled()) {
            finish();
        }
    }

    /**
     * The data-roaming setting changed.
     */
    public void onEventMainThread(MediaMountState change) {
        // This runs for every MediaMountState event without inspecting it. In this class loadPage
        // is otherwise called only from onCreate's last branch.
        loadPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State goes into the same bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history, and only on the first page does it fall
        // through to the base. The close menu item, by contrast, finishes regardless of history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.web_page_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
