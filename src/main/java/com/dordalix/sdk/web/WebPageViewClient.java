/*
 * Web client shared by the fragment and its WebView. It tracks whether the current page finished
 * loading, honors a one-shot request to clear history after the next page finishes, and pushes a
 * top padding into each loaded page through JavaScript.
 */
package com.dordalix.sdk.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordalix.sdk.bundle.Bundle2;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebPageViewClient extends WebViewClient
{
	protected Bundle2 bundleListener;

	/**
	 * Reset at each page start and set at finish, so it reads true only between a finish and the
	 * next start.
	 */
	private final AtomicBoolean pageLoaded = new AtomicBoolean();

	private int topPadding;

	private boolean clearHistoryPending = false;

	public void setBundleListener(final Bundle2 bundleListener)
	{
		this.bundleListener = bundleListener;
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
	{
		if (clearHistoryPending)
		{
			// Blanks the old content while a switched page loads.
			view.clearView();
		}

		this.pageLoaded.set(false);

		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(final WebView view, final String url)
	{
		super.onPageFinished(view, url);

		this.pageLoaded.set(true);

		// Redraws the view 600 ms after the page finishes.
		view.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				view.invalidate();
			}
		}, 600);

		if (clearHistoryPending)
		{
			view.clearHistory();
			// Cleared after the load, so the page just loaded is the only history entry and later
			// loads keep their history.
			clearHistoryPending = false;
		}

		// Apply the top padding to the page body
		if (topPadding != 0)
		{
			final float density = view.getResources().getDisplayMetrics().density;
			// Turns device pixels into CSS pixels: 96 px at density 2.0 gives round(48.0) = 48,
			// written as a 48px top padding; a padding of 0 skips the script.
			final int dpPadding = Math.round(topPadding / density);
			view.loadUrl("javascript: document.body.style.paddingTop=\"" + dpPadding + "px\"; void 0");
		}
	}

	public void setTopPadding(int topPadding)
	{
		this.topPadding = topPadding;
	}

	public boolean isPageLoaded()
	{
		return this.pageLoaded.get();
	}

	public void requestHistoryClear()
	{
		this.clearHistoryPending = true;
	}

	/**
	 * Only <code>true</code> until the first (switch) page load has completed,
	 * then automatically cleared.
	 *
	 * @return <code>true</code> if history clear request has not been honored
	 */
	public boolean isHistoryClearPending()
	{
		return this.clearHistoryPending;
	}
}
