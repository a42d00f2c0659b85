/*
 * Fills the injectable fields of a WebPageFragment from eight providers. injectMembers first fills
 * the base fragment's event bus, then the seven fields declared in WebPageFragment, each from its
 * own provider. The static inject methods each set one field, for callers that inject members one
 * at a time. Two providers both supply EventBus: one for the inherited bus the fragment listens
 * on, one for the activity bus it posts retry signals to.
 */
package com.dordalix.sdk.web;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.network.InternetAvailable;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WebPageFragment_MembersInjector implements MembersInjector<WebPageFragment>
{
	/**
	 * Fixed to true, so the constructor's null checks never throw, and a null provider fails only
	 * when injectMembers calls it.
	 */
	private static final boolean $assertionsOff;

	static
	{
		$assertionsOff = true;
	}

	/**
	 * Feeds the inherited bus on which the fragment registers itself and its busListener.
	 */
	private final Provider<EventBus> eventBusProvider;

	private final Provider<WebPageViewClient> webViewClientProvider;

	private final Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider;

	private final Provider<Condition> networkRestrictionProvider;

	/**
	 * Supplies the default base URL that createPageSource uses when no base URL is set.
	 */
	private final Provider<String> baseUrlProvider;

	private final Provider<InternetAvailable> internetAvailableProvider;

	/**
	 * Supplies the bus the fragment posts retry signals on; the fallback controller registers on
	 * the bus with the same qualifier.
	 */
	private final Provider<EventBus> activityScopeEventBusProvider;

	/**
	 * Supplies the handler that receives each download error from onError.
	 */
	private final Provider<WebPageFragment.ErrorHandler> errorHandlerProvider;

	public WebPageFragment_MembersInjector(final Provider<EventBus> eventBusProvider,
		final Provider<WebPageViewClient> webViewClientProvider,
		final Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider,
		final Provider<Condition> networkRestrictionProvider,
		final Provider<String> baseUrlProvider,
		final Provider<InternetAvailable> internetAvailableProvider,
		final Provider<EventBus> activityScopeEventBusProvider,
		final Provider<WebPageFragment.ErrorHandler> errorHandlerProvider)
	{
		if (!$assertionsOff && eventBusProvider == null)
		{
			throw new AssertionError();
		}
		this.eventBusProvider = eventBusProvider;
		if (!$assertionsOff && webViewClientProvider == null)
		{
			throw new AssertionError();
		}
		this.webViewClientProvider = webViewClientProvider;
		if (!$assertionsOff && zippedWebPageFactoryProvider == null)
		{
			throw new AssertionError();
		}
		this.zippedWebPageFactoryProvider = zippedWebPageFactoryProvider;
		if (!$assertionsOff && networkRestrictionProvider == null)
		{
			throw new AssertionError();
		}
		this.networkRestrictionProvider = networkRestrictionProvider;
		if (!$assertionsOff && baseUrlProvider == null)
		{
			throw new AssertionError();
		}
		this.baseUrlProvider = baseUrlProvider;
		if (!$assertionsOff && internetAvailableProvider == null)
		{
			throw new AssertionError();
		}
		this.internetAvailableProvider = internetAvailableProvider;
		if (!$assertionsOff && activityScopeEventBusProvider == null)
		{
			throw new AssertionError();
		}
		this.activityScopeEventBusProvider = activityScopeEventBusProvider;
		if (!$assertionsOff && errorHandlerProvider == null)
		{
			throw new AssertionError();
		}
		this.errorHandlerProvider = errorHandlerProvider;
	}

	public static MembersInjector<WebPageFragment> create(final Provider<EventBus> eventBusProvider,
		final Provider<WebPageViewClient> webViewClientProvider,
		final Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider,
		final Provider<Condition> networkRestrictionProvider,
		final Provider<String> baseUrlProvider,
		final Provider<InternetAvailable> internetAvailableProvider,
		final Provider<EventBus> activityScopeEventBusProvider,
		final Provider<WebPageFragment.ErrorHandler> errorHandlerProvider)
	{
		return new WebPageFragment_MembersInjector(eventBusProvider,
			webViewClientProvider,
			zippedWebPageFactoryProvider,
			networkRestrictionProvider,
			baseUrlProvider,
			internetAvailableProvider,
			activityScopeEventBusProvider,
			errorHandlerProvider);
	}

	@Override
	public void injectMembers(final WebPageFragment instance)
	{
		// A null fragment fails at once with a message, unlike the disabled provider checks.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base class field is filled first, through that class's own injector.
		BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
		// Each provider is called once per injection, so whether fragments share these objects
		// depends on the provider.
		instance.webViewClient = webViewClientProvider.get();
		instance.zippedWebPageFactory = zippedWebPageFactoryProvider.get();
		instance.networkRestriction = networkRestrictionProvider.get();
		// The field takes the value from the provider named baseUrlProvider.
		instance.defaultBaseUrl = baseUrlProvider.get();
		instance.internetAvailable = internetAvailableProvider.get();
		instance.activityScopeEventBus = activityScopeEventBusProvider.get();
		instance.errorHandler = errorHandlerProvider.get();
	}

	/**
	 * Sets only the view client and leaves all other fields as they are.
	 */
	public static void injectWebViewClient(final WebPageFragment instance,
		final Provider<WebPageViewClient> webViewClientProvider)
	{
		instance.webViewClient = webViewClientProvider.get();
	}

	/**
	 * Like the other static injectors, this one replaces a single field from a fresh provider
	 * call.
	 */
	public static void injectZippedWebPageFactory(final WebPageFragment instance,
		final Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider)
	{
		instance.zippedWebPageFactory = zippedWebPageFactoryProvider.get();
	}

	public static void injectNetworkRestriction(final WebPageFragment instance,
		final Provider<Condition> networkRestrictionProvider)
	{
		instance.networkRestriction = networkRestrictionProvider.get();
	}

	public static void injectDefaultBaseUrl(final WebPageFragment instance,
		final Provider<String> baseUrlProvider)
	{
		instance.defaultBaseUrl = baseUrlProvider.get();
	}

	public static void injectInternetAvailable(final WebPageFragment instance,
		final Provider<InternetAvailable> internetAvailableProvider)
	{
		instance.internetAvailable = internetAvailableProvider.get();
	}

	public static void injectActivityScopeEventBus(final WebPageFragment instance,
		final Provider<EventBus> activityScopeEventBusProvider)
	{
		instance.activityScopeEventBus = activityScopeEventBusProvider.get();
	}

	public static void injectErrorHandler(final WebPageFragment instance,
		final Provider<WebPageFragment.ErrorHandler> errorHandlerProvider)
	{
		instance.errorHandler = errorHandlerProvider.get();
	}
}
