/*
 * Builds a DefaultErrorHandler on each get call, taking one value from each of its three providers
 * in the constructor's parameter order. The providers are fixed at construction, and create is a
 * static shorthand for the constructor.
 */
package com.dordalix.sdk.web;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.network.InternetAvailable;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WebPageFragment_DefaultErrorHandler_Factory implements Factory<WebPageFragment.DefaultErrorHandler>
{
	/**
	 * Fixed to true, so every null check below is skipped, and a null provider shows up only when
	 * get calls it.
	 */
	private static final boolean $assertionsOff;

	static
	{
		$assertionsOff = true;
	}

	private final Provider<FragmentHelper> fragmentHelperProvider;

	private final Provider<InternetAvailable> internetAvailableProvider;

	private final Provider<EventBus> eventBusProvider;

	public WebPageFragment_DefaultErrorHandler_Factory(final Provider<FragmentHelper> fragmentHelperProvider,
		final Provider<InternetAvailable> internetAvailableProvider,
		final Provider<EventBus> eventBusProvider)
	{
		if (!$assertionsOff && fragmentHelperProvider == null)
		{
			throw new AssertionError();
		}
		this.fragmentHelperProvider = fragmentHelperProvider;
		if (!$assertionsOff && internetAvailableProvider == null)
		{
			throw new AssertionError();
		}
		this.internetAvailableProvider = internetAvailableProvider;
		if (!$assertionsOff && eventBusProvider == null)
		{
			throw new AssertionError();
		}
		this.eventBusProvider = eventBusProvider;
	}

	@Override
	public WebPageFragment.DefaultErrorHandler get()
	{
		// Nothing is cached here: each call builds a new handler, and whether the helper, the
		// check and the bus are shared depends on the providers.
		return new WebPageFragment.DefaultErrorHandler(fragmentHelperProvider.get(),
			internetAvailableProvider.get(),
			eventBusProvider.get());
	}

	public static Factory<WebPageFragment.DefaultErrorHandler> create(final Provider<FragmentHelper> fragmentHelperProvider,
		final Provider<InternetAvailable> internetAvailableProvider,
		final Provider<EventBus> eventBusProvider)
	{
		return new WebPageFragment_DefaultErrorHandler_Factory(fragmentHelperProvider,
			internetAvailableProvider,
			eventBusProvider);
	}
}
