/*
 * Declares the operations of a controller for one fragment container that holds either a web page
 * fragment or a native fragment. The nested host type supplies both fragments and is told which
 * one is shown.
 */
package com.dordalix.sdk.web;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dordalix.sdk.fragment.FragmentOperations;

public interface WebPageController
{
	interface ControllerHost
	{
		Fragment getNativeFragment();

		WebPageFragment getWebPageFragment();

		void showFragment(Fragment f);
	}

	void setFragmentContainer(FragmentOperations fragmentContainer);

	void setCallback(ControllerHost callback);

	void setSuppressEvents(boolean suppressEvents);

	boolean isShowingWebPage();

	boolean onKeyDown(int keyCode, KeyEvent event);

	void setContainerId(int id);

	void setPreferWebPage(boolean preferWebPage);

	boolean goBack();

	void clearFragments();
}
