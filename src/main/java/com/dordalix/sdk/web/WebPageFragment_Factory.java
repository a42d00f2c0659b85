/*
 * Supplies WebPageFragment instances: get builds one with the no-argument constructor and runs the
 * members injector on it, so the fields are filled before the fragment is returned.
 */
package com.dordalix.sdk.web;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebPageFragment_Factory implements Factory<WebPageFragment>
{
	/**
	 * Fixed to true, so a null injector passes the constructor check.
	 */
	private static final boolean $assertionsOff;

	static
	{
		$assertionsOff = true;
	}

	private final MembersInjector<WebPageFragment> membersInjector;

	public WebPageFragment_Factory(final MembersInjector<WebPageFragment> membersInjector)
	{
		if (!$assertionsOff && membersInjector == null)
		{
			throw new AssertionError();
		}
		this.membersInjector = membersInjector;
	}

	@Override
	public WebPageFragment get()
	{
		// Each call returns a new fragment.
		return MembersInjectors.injectMembers(membersInjector, new WebPageFragment());
	}

	public static Factory<WebPageFragment> create(final MembersInjector<WebPageFragment> membersInjector)
	{
		return new WebPageFragment_Factory(membersInjector);
	}
}
