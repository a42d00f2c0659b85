/*
 * Shows one feed item's 2D view in a WebView whose page address is built from feedApiUrl, a rating
 * or route path and the uuid from the launching Intent. Page-load progress drives a determinate
 * progress bar, and the JavaScript handler exposed to the page is closed when the activity is
 * destroyed.
 */
package hu.belmevo.feed.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dordalix.sdk.event.DeliveryMode;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.FeedItem2DViewJSHandler;
import hu.belmevo.web.ProgressChromeClient;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Activity that shows a webview with the 2D view of a feed item
 */
public class FeedItem2DViewActivity extends BaseBelmeVoActivity implements MediaPlayer.OnBufferingUpdateListener,
  ProgressChromeClient.ProgressListener
{
  private WebView webView = null;
  private ProgressBar progressBar;
  private FeedItem2DViewJSHandler jsHandler;
  
  @Inject
  @Named ("FEED_API_URL")
  String feedApiUrl;

  public FeedItem2DViewActivity()
  {
    super(
      DeliveryMode.NONE,
      true,
      ToolbarMode.TOOLBAR_WITH_NAVIGATION_DRAWER);
  }

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feed_item_2d_view);
    progressBar = (ProgressBar) findViewById(R.id.progress);
    progressBar.setIndeterminate(false);
    // A max of 100 matches the 0–100 scale of both onProgress and onBufferingUpdate, so their
    // values are applied without scaling.
    progressBar.setMax(100);

    webView = (WebView) findViewById(R.id.webview);

    Intent intent = this.getIntent();
    boolean isRating = intent.getBooleanExtra("isRating", false);
    String uuid = intent.getStringExtra("uuid");
    if (!TextUtils.isEmpty(uuid))
    {
      loadFeedItem(uuid, isRating);
    }
    else
    {
      // An empty or absent uuid ends the activity, but onCreate still goes on to set up the
      // toolbar, since finish() does not return early.
      finish();
    }

    setupToolbar(true, true);
    toolbar.setTitle(R.string.feed_item_2d);
  }
  
  @SuppressLint ("SetJavaScriptEnabled")
  private void loadFeedItem(String uuid, boolean isRating)
  {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.clearCache(true);
    webView.setWebChromeClient(new ProgressChromeClient(this));
    jsHandler = new FeedItem2DViewJSHandler(this, this);
    webView.addJavascriptInterface(jsHandler, "pgAndroidApp");
    
    String type = isRating ? "rating/" : "route/";
    // The base URL is joined without adding a separator, so it must end with one; for base "B/",
    // isRating true and uuid "abc", this gives "B/rating/abc/2d".
    String url = feedApiUrl + type + "{uuid}/2d";
    url = url.replace("{uuid}", uuid);
    webView.loadUrl(url);
  }

  @Override
  protected void onDestroy()
  {
    // the handler only exists when a feed item was loaded
    if (jsHandler != null)
    {
      jsHandler.close();
    }
    super.onDestroy();
  }

  @Override
  public void onProgress(int progress)
  {
    progressBar.setProgress(progress);
    // Reaching 100 hides the bar for good as far as this callback goes; only onBufferingUpdate
    // makes it visible again.
    if (progress == 100)
    {
      progressBar.setVisibility(View.GONE);
    }
  }
  
  @Override
  public void onBufferingUpdate(MediaPlayer player, int percent)
  {
    if (percent < 100)
    {
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(percent);
    }
    else
    {
      progressBar.setVisibility(View.GONE);
    }
    progressBar.invalidate();
  }
}
