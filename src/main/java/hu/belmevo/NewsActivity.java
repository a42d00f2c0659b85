/*
 * Shows the news page in a WebView built in code, with JavaScript and zoom enabled and page
 * navigation handed to an ExternalLinkClient. The URL comes from the injected NewsController,
 * which is then told the news was seen. The view becomes the first child of the layout's
 * container. The back key steps back through web history before leaving, and both the toolbar home
 * item and a close menu item finish the activity.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.news.NewsController;
import hu.belmevo.web.ExternalLinkClient;

import javax.inject.Inject;

/**
 * This activity is used to display the news feed.
 */
public class NewsActivity extends BaseBelmeVoActivity {
    private WebView webView;
    @Inject NewsController newsController;

    public NewsActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLightTouchEnabled(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new ExternalLinkClient(this));
        // loadUrl only starts the load, so markSeen runs before the page has finished loading,
        // even if the load later fails.
        webView.loadUrl(newsController.getUrl());
        newsController.markSeen();

        setContentView(R.layout.news);
        setupToolbar(true, true);

        ((ViewGroup) findViewById(R.id.webViewContainer)).addView(webView, 0);

        setupToolbar(true, true);
        setTitle(R.string.news);

        // Redraw the web view after a short delay.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.invalidate();
            }
        }, 400);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key navigates within the web view's history while it can go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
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
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.close) {
            finish();
        }
        // Returns true for every item, matched or not, so no selection falls through to the
        // superclass handling.
        return true;
    }
}
