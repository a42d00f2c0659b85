/*
 * Builds a new WebPageWithNativeFallbackControllerImpl on each get call from the bus and
 * fragment-operations providers. Because the constructor registers the controller on the bus,
 * every instance returned is already listening.
 */
package com.dordalix.sdk.web;

import com.dordalix.sdk.fragment.FragmentOperations;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WebPageWithNativeFallbackControllerImpl_Factory
	implements Factory<WebPageWithNativeFallbackControllerImpl>
{
	/**
	 * Fixed to true, so the null checks in the constructor never throw.
	 */
	private static final boolean $assertionsOff;

	static
	{
		$assertionsOff = true;
	}

	private final Provider<EventBus> eventBusProvider;

	private final Provider<FragmentOperations> fragmentContainerProvider;

	public WebPageWithNativeFallbackControllerImpl_Factory(final Provider<EventBus> eventBusProvider,
		final Provider<FragmentOperations> fragmentContainerProvider)
	{
		if (!$assertionsOff && eventBusProvider == null)
		{
			throw new AssertionError();
		}
		this.eventBusProvider = eventBusProvider;
		if (!$assertionsOff && fragmentContainerProvider == null)
		{
			throw new AssertionError();
		}
		this.fragmentContainerProvider = fragmentContainerProvider;
	}

	@Override
	public WebPageWithNativeFallbackControllerImpl get()
	{
		// The providers are read on each call, so each controller gets whatever bus and container
		// they return at that moment.
		return new WebPageWithNativeFallbackControllerImpl(eventBusProvider.get(),
			fragmentContainerProvider.get());
	}

	public static Factory<WebPageWithNativeFallbackControllerImpl> create(final Provider<EventBus> eventBusProvider,
		final Provider<FragmentOperations> fragmentContainerProvider)
	{
		return new WebPageWithNativeFallbackControllerImpl_Factory(eventBusProvider, fragmentContainerProvider);
	}
}
