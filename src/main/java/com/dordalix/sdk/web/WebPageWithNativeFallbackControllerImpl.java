/*
 * Keeps one container showing either a web page fragment or a native fragment and switches between
 * them on bus events. It registers itself on the activity bus when built. A SyncEvent shows the
 * preferred fragment in an empty container or adopts the one already there, a DefaultRetryPolicy
 * swaps a showing web page for the native fragment, and a FinishEvent detaches the current
 * fragment. The host supplies fragments on demand and is told each time one is shown, so the
 * callback must be set before the first SyncEvent; the container id decides which container is
 * read and replaced.
 */
package com.dordalix.sdk.web;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dordalix.sdk.download.DefaultRetryPolicy;
import com.dordalix.sdk.event.FinishEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.fragment.FragmentOperations;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class performs the controller role for WebPageFragment/Native fallback pair.
 */
public class WebPageWithNativeFallbackControllerImpl implements WebPageController
{
	private final EventBus eventBus;

	private FragmentOperations fragmentContainer;

	private int containerId;

	/**
	 * Set by showFragment and syncFragment from the fragment's type, and reset by clearFragments.
	 */
	private boolean showingWebPage;

	/**
	 * When true, FinishEvent is ignored and syncFragment does not attach an adopted fragment;
	 * SyncEvent and retry signals still act.
	 */
	private boolean suppressEvents = false;

	private Fragment nativeFragment;

	private WebPageFragment webPageFragment;

	private boolean preferWebPage;

	private ControllerHost callback;

	/**
	 * Dagger-friendly constructor.
	 *
	 * @param eventBus EventBus
	 * @param fragmentContainer Fragment operations interface
	 */
	@SuppressWarnings("WeakerAccess")
	@Inject
	public WebPageWithNativeFallbackControllerImpl(@Named("ACTIVITY_EVENT_BUS") EventBus eventBus,
		FragmentOperations fragmentContainer)
	{
		this.fragmentContainer = fragmentContainer;
		this.eventBus = eventBus;
		// Registering in the constructor means events posted from then on reach this controller,
		// even before the callback is set.
		this.eventBus.register(this);
	}

	@Override
	public void setFragmentContainer(FragmentOperations fragmentContainer)
	{
		this.fragmentContainer = fragmentContainer;
	}

	/**
	 * Cleanup any state related to current state, as defined by implementation.
	 */
	@Override
	public void clearFragments()
	{
		this.fragmentContainer.removeFragmentById(this.containerId);
		this.nativeFragment = null;
		this.webPageFragment = null;
		this.showingWebPage = false;
	}

	public void onEventMainThread(final SyncEvent ignored)
	{
		syncFragment();
	}

	public void onEventMainThread(final FinishEvent ignored)
	{
		if (this.suppressEvents)
		{
			return;
		}

		this.fragmentContainer.detachFragment(currentFragment());
	}

	/**
	 * Handles the back key by navigating back in the web page.
	 *
	 * @param keyCode Key code
	 * @param event event
	 *
	 * @return <code>true</code> if an event was handled
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		final boolean result;

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			result = goBack();
		}
		else
		{
			result = false;
		}

		return result;
	}

	@Override
	public boolean goBack()
	{
		// Short-circuits, so webPageFragment is touched only while a web page is showing.
		boolean result = this.isShowingWebPage() && this.webPageFragment.canGoBack();

		if (result)
		{
			this.webPageFragment.goBack();
		}

		return result;
	}

	private void syncFragment()
	{
		// An adopted fragment is not put in again with replace; it is only recorded, reported to
		// the host and attached.
		Fragment f = currentFragment();

		if (f == null)
		{
			// With an empty container, preferWebPage picks which fragment is requested from the
			// host and placed.
			showFragment(this.preferWebPage ? getWebPageFragment() : getNativeFragment());
		}
		else
		{
			this.showingWebPage = f instanceof WebPageFragment;

			if (this.showingWebPage)
			{
				this.webPageFragment = (WebPageFragment) f;
			}
			else
			{
				this.nativeFragment = f;
			}

			this.callback.showFragment(f);

			if (!this.suppressEvents)
			{
				this.fragmentContainer.attachFragment(f);
			}
		}
	}

	private Fragment currentFragment()
	{
		return this.fragmentContainer.findFragmentById(this.containerId);
	}

	private Fragment getNativeFragment()
	{
		// The native fragment is requested from the host once and reused until clearFragments.
		if (this.nativeFragment == null)
		{
			this.nativeFragment = this.callback.getNativeFragment();
		}
		return this.nativeFragment;
	}

	private Fragment getWebPageFragment()
	{
		if (this.webPageFragment == null)
		{
			// Requested from the host again after resetToNative has dropped the old one.
			this.webPageFragment = this.callback.getWebPageFragment();
		}
		return this.webPageFragment;
	}

	protected void showFragment(final Fragment f)
	{
		this.fragmentContainer.replaceFragment(this.containerId, f);

		this.showingWebPage = f instanceof WebPageFragment;

		this.callback.showFragment(f);
	}

	@Override
	public boolean isShowingWebPage()
	{
		return this.showingWebPage;
	}

	public void onEventMainThread(final DefaultRetryPolicy ignored)
	{
		// Ignored while the native fragment is showing, so repeated retry signals swap only once.
		if (isShowingWebPage())
		{
			resetToNative();
		}
	}

	private void resetToNative()
	{
		// Dropping the web fragment means a later web page request gets a new one from the host.
		this.webPageFragment = null;
		showFragment(getNativeFragment());
	}

	@Override
	public void setCallback(final ControllerHost callback)
	{
		this.callback = callback;
	}

	@Override
	public void setSuppressEvents(final boolean suppressEvents)
	{
		this.suppressEvents = suppressEvents;
	}

	@Override
	public void setContainerId(final int id)
	{
		this.containerId = id;
	}

	@Override
	public void setPreferWebPage(final boolean preferWebPage)
	{
		this.preferWebPage = preferWebPage;
	}
}
