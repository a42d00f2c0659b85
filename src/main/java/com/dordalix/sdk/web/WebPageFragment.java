/*
 * Shows a zipped web page in a WebView and keeps it current. onCreate builds the page source from
 * the saved or set page id and base URL, and onCreateView creates or reuses a WebView. It then
 * loads the local copy if there is one, and starts a download when the copy is missing or the
 * network is usable. A fresh download result reloads the view, and download errors go to an
 * ErrorHandler. Network, storage, bundle, price and language changes trigger refreshes, and the
 * history clear flag held by the shared WebPageViewClient decides between a reload and a fresh
 * load.
 */
package com.dordalix.sdk.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.EmptyBundle;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.DefaultCancelPolicy;
import com.dordalix.sdk.download.DefaultProgressPolicy;
import com.dordalix.sdk.download.DefaultRetryPolicy;
import com.dordalix.sdk.download.ZippedWebPage;
import com.dordalix.sdk.download.ZippedWebPageDownloadTask;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.MediaMountState;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.event.ToggleEvent;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.network.InternetAvailable;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.util.ObjectUtils;

@SuppressWarnings("UnusedDeclaration")
public class WebPageFragment extends BaseFragment implements ZippedWebPageDownloadTask.ZippedWebPageCallback
{
	/**
	 * Receives each error the download task reports through onError; an implementation decides how
	 * it reaches the user.
	 */
	public static interface ErrorHandler
	{
		void handleError(final Throwable t);
	}

	/**
	 * Maps a download failure to a dialog, except an HTTP status failure, which becomes a retry
	 * signal on the activity bus with no dialog.
	 */
	public static class DefaultErrorHandler implements ErrorHandler
	{
		protected final FragmentHelper fragmentHelper;

		protected final InternetAvailable internetAvailable;

		protected final EventBus eventBus;

		@Inject
		public DefaultErrorHandler(final FragmentHelper fragmentHelper,
			final InternetAvailable internetAvailable,
			@Named("ACTIVITY_EVENT_BUS") final EventBus eventBus)
		{
			this.fragmentHelper = fragmentHelper;
			this.internetAvailable = internetAvailable;
			this.eventBus = eventBus;
		}

		@Override
		public void handleError(final Throwable t)
		{
			final DownloadErrorDialog d;
			// The checks run in order, so a size failure shows the space dialog whatever the
			// connectivity; only the last branch looks at the network.
			if (t instanceof DownloadSizeException)
			{
				d = new NotEnoughSpaceDialog();
			}
			else if (t instanceof HttpStatusException)
			{
				// Switch to the native fallback
				eventBus.post(DefaultRetryPolicy.instance);
				// Returning here skips showDialog, so an HTTP failure shows no dialog at all.
				return;
			}
			else
			{
				// Without internet, the generic error dialog gives way to the no-network one.
				d = isInternetAvailable() ? new DownloadErrorDialog() : new NoNetworkDialog();
			}

			showDialog(d);
		}

		protected boolean isInternetAvailable()
		{
			return internetAvailable.isSatisfied();
		}

		protected void showDialog(final DialogFragment dialog)
		{
			// Every dialog, whatever its type, is placed under the single tag ERROR.
			fragmentHelper.replaceFragmentWithTag("ERROR", dialog);
		}
	}

	/**
	 * Set on the WebView as its client; it also holds the history clear flag, the loaded flag and
	 * the top padding that this fragment reads and sets.
	 */
	@Inject
	WebPageViewClient webViewClient;

	@Inject
	ZippedWebPageFactory zippedWebPageFactory;

	/**
	 * When satisfied, network use counts as restricted: isNetworkUsable turns false, and
	 * blockNetworkLoads follows the condition only when a network or storage event arrives.
	 */
	@Inject
	@Named("NETWORK_RESTRICTION")
	Condition networkRestriction;

	/**
	 * Used when no base URL was set or restored, or when the set one is empty.
	 */
	@Inject
	@Named("HTML_ROOT_URL")
	String defaultBaseUrl;

	@Inject
	InternetAvailable internetAvailable;

	/**
	 * Separate from the inherited eventBus this fragment listens on; retry signals are posted
	 * here, where the fallback controller registers.
	 */
	@Inject
	@Named("ACTIVITY_EVENT_BUS")
	EventBus activityScopeEventBus;

	@Inject
	ErrorHandler errorHandler;

	private boolean active = true;

	/**
	 * The restriction state last pushed into the WebView settings, compared with the condition to
	 * detect a change.
	 */
	protected boolean blockNetworkLoads = false;

	private ZippedWebPageDownloadTask loadTask;

	private String baseUrl;

	private String pageId;

	private String preferredLanguage;

	private boolean forceToDownload;

	/**
	 * Keeps the WebView past onDestroyView, so a recreated view can reuse it with its page and
	 * history, unless the soft reference was cleared.
	 */
	private SoftReference<WebView> cachedWebView;

	private WebView webView;

	private ZippedWebPage pageSource;

	/**
	 * The bundle from onCreate or from the last onSaveInstanceState, which onCreateView reads to
	 * restore WebView state.
	 */
	private Bundle savedState;

	private int topPadding;

	private boolean fallbackEnabled = true;

	/**
	 * Set in onCreate; before that, setPreferredLanguage only stores the value and does not
	 * reload.
	 */
	private boolean created;

	@SuppressWarnings("WeakerAccess")
	@Inject
	public WebPageFragment()
	{
		super(DeliveryMode.NONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.created = true;

		String urlWithParameters = null;
		final Bundle lastState = savedInstanceState;

		// Restore runs before createPageSource because the page id, base URL and fallback flag it
		// reads come from this bundle.
		if (lastState != null)
		{
			this.baseUrl = lastState.getString("BASE_URL");
			this.pageId = lastState.getString("PAGEID");
			this.preferredLanguage = lastState.getString("PREFERRED_LANGUAGE");
			this.forceToDownload = lastState.getBoolean("FORCE_TO_DOWNLOAD");
			// Goes through the setter so the restored padding also reaches the view client.
			setTopPadding(lastState.getInt("TOP_PADDING"));
			this.fallbackEnabled = lastState.getBoolean("FALLBACK_ENABLED");
			this.savedState = lastState;
			urlWithParameters = lastState.getString("START_URL_WITH_PARAMS");
		}

		createPageSource();

		// A saved start URL that differs from the new page source path means the restored history
		// belongs to another page. A clear is requested, so onCreateView skips restoring WebView
		// state and loads fresh.
		if (urlWithParameters != null)
		{
			if (!(pageSource.getPath().equals(urlWithParameters)))
			{
				webViewClient.requestHistoryClear();
			}
		}

		// Created here, registered on the bus only once in onResume, and unregistered in
		// onDestroy.
		this.busListener = new BusEventListener();
	}

	public void setTopPadding(int topPadding)
	{
		this.topPadding = topPadding;
		this.webViewClient.setTopPadding(topPadding);
	}

	private void createPageSource()
	{
		// A null or empty base URL falls back to the injected default.
		final String baseUrl = TextUtils.isEmpty(this.baseUrl) ? this.defaultBaseUrl : this.baseUrl;

		//noinspection ConstantConditions
		this.pageSource = this.zippedWebPageFactory.createPage(pageId, baseUrl, this.fallbackEnabled);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// A WebView kept from an earlier view is reused, so after a view recreation firstTime is
		// false unless the soft reference was cleared.
		this.webView = getCachedWebView();

		final boolean firstTime = this.webView == null;
		boolean clearHistoryPending = webViewClient.isHistoryClearPending();

		if (firstTime)
		{
			CookieManager.getInstance().setAcceptCookie(true);

			this.webView = createWebView();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			this.cachedWebView = new SoftReference<WebView>(this.webView);

			// Runs after creation and before any load, so the client and settings apply to the
			// first page.
			registerEvents();

			boolean shouldLoad = true;

			// Saved state is restored only when no history clear is pending. If the saved page had
			// finished loading, restoring is enough and no load starts.
			if (savedState != null && !clearHistoryPending)
			{
				if (savedState.getBoolean("WEB_VIEW_STATE_SAVED"))
				{
					webView.restoreState(savedState);
				}
				shouldLoad = !savedState.getBoolean("WEB_VIEW_LOADED");
			}

			if (shouldLoad)
			{
				refreshWebView();
			}
		}
		else if (clearHistoryPending)
		{
			// A reused WebView is left as it is unless a clear is pending, for example after a
			// language change while the view was gone.
			refreshWebView();
		}

		return webView;
	}

	@SuppressWarnings("deprecation")
	private WebView createWebView()
	{
		final ObservableWebView result = new ObservableWebView(getActivity());

		final FragmentActivity activity = getActivity();
		// Scroll events go to the activity only when it implements the scroll callbacks.
		if (activity instanceof ObservableScrollViewCallbacks)
		{
			result.setScrollViewCallbacks((ObservableScrollViewCallbacks) activity);
		}

		return result;
	}

	/**
	 * Returns null when no WebView was created yet or the soft reference was cleared.
	 */
	private WebView getCachedWebView()
	{
		final WebView result;
		if (this.cachedWebView != null)
		{
			result = this.cachedWebView.get();
		}
		else
		{
			result = null;
		}
		return result;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	protected void registerEvents()
	{
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);

		this.webView.setWebViewClient(webViewClient);

		this.webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
			{
				// Geolocation is granted only to an origin that matches the page source; passing
				// false for retain keeps the grant from being remembered.
				callback.invoke(origin, isPageOrigin(origin), false);
			}
		});

		final WebSettings settings = this.webView.getSettings();
		// The view client applies the top padding through a javascript: URL, which needs
		// JavaScript on.
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setLightTouchEnabled(false);
		settings.setSupportZoom(true);
		applyNetworkSettings(settings);
	}

	/**
	 * Compares scheme and host case-insensitively and ports exactly. String.valueOf turns a
	 * missing part into the text null, so two missing hosts match. A missing port is -1, so an
	 * origin with an explicit port does not match a page URL without one.
	 */
	private boolean isPageOrigin(final String origin)
	{
		if (origin == null || this.pageSource == null || this.pageSource.getPath() == null)
		{
			return false;
		}
		final Uri requested = Uri.parse(origin);
		final Uri page = Uri.parse(this.pageSource.getPath());
		return String.valueOf(requested.getScheme()).equalsIgnoreCase(String.valueOf(page.getScheme()))
			&& String.valueOf(requested.getHost()).equalsIgnoreCase(String.valueOf(page.getHost()))
			&& requested.getPort() == page.getPort();
	}

	private void applyNetworkSettings(WebSettings settings)
	{
		// Images are never blocked on their own; only the overall network block follows the
		// restriction.
		settings.setBlockNetworkLoads(blockNetworkLoads);
		settings.setBlockNetworkImage(false);
	}

	public void setBundleListener(final Bundle2 bundleListener)
	{
		this.webViewClient.setBundleListener(bundleListener);
	}

	public void setPageId(final String pageId)
	{
		this.pageId = pageId;
	}

	public void setBaseUrl(final String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public void setPreferredLanguage(String preferredLanguage)
	{
		// Only a real change, compared null-safely, leads to a reload; setting the same value
		// again changes nothing.
		if (!ObjectUtils.nullSafeEquals(preferredLanguage, this.preferredLanguage))
		{
			this.preferredLanguage = preferredLanguage;

			if (this.created)
			{
				reloadAfterChange();
			}
		}
	}

	public void setForceToDownload(final boolean forceToDownload)
	{
		this.forceToDownload = forceToDownload;
	}

	@Override
	public void onResume()
	{
		// The fragment is re-registered on each resume and unregistered on pause, so its download
		// and network handlers run only while it is resumed. Sticky registration also delivers the
		// last sticky event of each handled type at once.
		eventBus.registerSticky(this);

		// The flag stops a second registration; busListener stays registered while paused, so
		// bundle and price changes still reload the page.
		if (!listening)
		{
			eventBus.register(this.busListener);
			listening = true;
		}

		if (this.webView != null)
		{
			this.webView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause()
	{
		eventBus.unregister(this);

		if (this.webView != null)
		{
			this.webView.onPause();
		}
		super.onPause();
	}

	private BusEventListener busListener;

	private boolean listening;

	@Override
	public void onDestroy()
	{
		eventBus.unregister(this.busListener);
		listening = false;
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putString("BASE_URL", this.baseUrl);
		outState.putString("PAGEID", this.pageId);
		outState.putString("PREFERRED_LANGUAGE", this.preferredLanguage);
		outState.putBoolean("FORCE_TO_DOWNLOAD", this.forceToDownload);
		outState.putInt("TOP_PADDING", this.topPadding);
		outState.putBoolean("FALLBACK_ENABLED", this.fallbackEnabled);

		if (this.webView != null)
		{
			this.webView.saveState(outState);
			outState.putBoolean("WEB_VIEW_STATE_SAVED", true);
			// Records whether the page had finished loading, so a restored view can skip a new
			// load.
			outState.putBoolean("WEB_VIEW_LOADED", this.webViewClient.isPageLoaded());
		}

		// Lets onCreate detect that the page source path changed between save and restore.
		outState.putString("START_URL_WITH_PARAMS", this.pageSource.getPath());

		// Kept so a view created later in the same instance restores from this bundle.
		this.savedState = outState;

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView()
	{
        ((ViewGroup) webView.getParent()).removeView(webView);
        // The WebView leaves its parent but stays in cachedWebView, ready for the next
        // onCreateView.
        this.webView = null;
        super.onDestroyView();
    }

	private void refreshWebView()
	{
		// A pending history clear forces a fresh load instead of a reload
		if (this.webView.canGoBack() && !webViewClient.isHistoryClearPending())
		{
			// Reload refreshes whatever page the user navigated to, not the page source start URL.
			this.webView.reload();
		}
		else
		{
			loadPageContent();
		}
	}

	private void loadPageContent()
	{
		// Both steps can run. With a local copy, internet up and no restriction, the copy loads
		// and a download also starts. With a local copy and a restriction, only the copy loads.
		// With no copy, a download starts whatever the network state.
		final boolean doLoadPage = this.pageSource.isAvailable();

		if (doLoadPage)
		{
			this.webView.loadUrl(this.pageSource.getPath());
		}

		if (!doLoadPage || isNetworkUsable())
		{
			// Download when the page is missing or the network can refresh it
			startDownload();
		}
	}

	private void startDownload()
	{
		// Each call makes a new task and overwrites loadTask, so a cancel event reaches only the
		// latest one.
		this.loadTask = new ZippedWebPageDownloadTask(this.pageSource,
			this.preferredLanguage,
			this.forceToDownload,
			getActivity(),
			this.fragmentHelper,
			this);

		this.loadTask.execute();
	}

	/**
	 * To better support fallback, we provide ways to check source availability up
	 * front.
	 *
	 * @return <code>true</code> if a usable source is available
	 */
	public boolean hasUsableSource()
	{
		//noinspection SimplifiableIfStatement
		if (this.pageSource == null)
		{
			return false;
		}

		return this.pageSource.isAvailable();
	}

	@Override
	public void onResult(final ZippedWebPage page, final boolean fresh)
	{
		// A result that is not fresh, or that arrives after the view is gone, leaves the view
		// alone.
		if (this.webView != null && fresh)
		{
			this.webView.loadUrl(page.getPath());
			this.webView.reload();
		}
	}

	@Override
	public void onError(final Throwable t)
	{
		errorHandler.handleError(t);
	}

	public boolean isNetworkUsable()
	{
		// Usable means internet is up and the restriction condition is not satisfied.
		return this.internetAvailable.isSatisfied() && !this.networkRestriction.isSatisfied();
	}

	public void onEvent(DefaultProgressPolicy ignored)
	{
		// A progress event refreshes the page, either reloading it or loading its content.
		refreshWebView();
	}

	public void onEvent(DefaultCancelPolicy ignored)
	{
		// Interrupts the running download and falls back to native content only when no local copy
		// exists.
		if (this.loadTask != null)
		{
			this.loadTask.cancel(true);
		}

		if (!hasUsableSource())
		{
			requestRetry();
		}
	}

	public void onEventMainThread(NetworkStatus ignored)
	{
		refreshOnNetworkChange();
	}

	public void onEventMainThread(ToggleEvent event)
	{
		// A disabled toggle requests the fallback even when a local copy exists.
		if (!event.isEnabled())
		{
			requestRetry();
		}
	}

	private void requestRetry()
	{
		// The controller on the activity bus swaps the web page for the native fragment if the web
		// page is showing.
		this.activityScopeEventBus.post(DefaultRetryPolicy.instance);
	}

	public void onEventMainThread(MediaMountState ignored)
	{
		refreshOnNetworkChange();
	}

	private void refreshOnNetworkChange()
	{
		// Network and storage events refresh only when the restriction differs from what the
		// WebView last got. For example, if blockNetworkLoads is false and the condition is now
		// satisfied, loads are blocked and the page refreshes.
		if (this.blockNetworkLoads != this.networkRestriction.isSatisfied())
		{
			updateNetworkRestriction();
			refreshWebView();
		}
	}

	private void updateNetworkRestriction()
	{
		this.blockNetworkLoads = this.networkRestriction.isSatisfied();

		if (this.webView != null)
		{
			applyNetworkSettings(this.webView.getSettings());
		}
	}

	@SuppressWarnings("unused")
	public void goBack()
	{
		// Does nothing when there is no view or no history.
		if (canGoBack())
		{
			this.webView.goBack();
		}
	}

	private void reloadAfterChange()
	{
		// The clear request comes first, so refreshWebView takes the fresh-load branch and the
		// client drops the old history when loading finishes. With no view, the request waits for
		// onCreateView.
		webViewClient.requestHistoryClear();

		if (this.webView != null)
		{
			refreshWebView();
		}
	}

	public boolean canGoBack()
	{
		final WebView w = this.webView;
		return w != null && w.canGoBack();
	}

	/*
	 *  Listens for events that change the web content and reloads the page.
	 */
	public class BusEventListener
	{
		/**
		 * Lives on a separate listener object so these reloads also happen while the fragment is
		 * paused.
		 */
		@SuppressWarnings("unused")
		public void onEventMainThread(EmptyBundle ignored)
		{
			reloadAfterChange();
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(PriceAmount ignored)
		{
			reloadAfterChange();
		}
	}
}
