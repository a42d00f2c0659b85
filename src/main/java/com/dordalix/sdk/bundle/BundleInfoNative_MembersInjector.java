/*
 * Dagger members injector that fills the injected fields of a BundleInfoNative. injectMembers
 * first sets the base fragment's event bus, then calls get() once on each of the other five
 * providers, so their scoping decides whether instances are shared. The fields it writes are
 * package-private, which is why the injector shares their package. The static inject methods each
 * set one field from its provider.
 */
package com.dordalix.sdk.bundle;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.TourIndexFactory;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class BundleInfoNative_MembersInjector implements MembersInjector<BundleInfoNative> {
	private final Provider<EventBus> eventBusProvider;
	private final Provider<MediaQueue> mediaQueueProvider;
	private final Provider<SelectedBundle> selectedBundleProvider;
	private final Provider<BundleToursAdapterFactory> adapterFactoryProvider;
	private final Provider<ResourceFactory> resourceFactoryProvider;
	private final Provider<TourIndexFactory> tourGraphFactoryProvider;

	public BundleInfoNative_MembersInjector(Provider<EventBus> eventBusProvider,
			Provider<MediaQueue> mediaQueueProvider, Provider<SelectedBundle> selectedBundleProvider,
			Provider<BundleToursAdapterFactory> adapterFactoryProvider,
			Provider<ResourceFactory> resourceFactoryProvider, Provider<TourIndexFactory> tourGraphFactoryProvider) {
		// These checks run only when Java assertions are enabled.
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert mediaQueueProvider != null;
		this.mediaQueueProvider = mediaQueueProvider;
		assert selectedBundleProvider != null;
		this.selectedBundleProvider = selectedBundleProvider;
		assert adapterFactoryProvider != null;
		this.adapterFactoryProvider = adapterFactoryProvider;
		assert resourceFactoryProvider != null;
		this.resourceFactoryProvider = resourceFactoryProvider;
		assert tourGraphFactoryProvider != null;
		this.tourGraphFactoryProvider = tourGraphFactoryProvider;
	}

	/**
	 * Static factory equal to the constructor, taking the same six providers in the same order.
	 */
	public static MembersInjector<BundleInfoNative> create(Provider<EventBus> eventBusProvider,
			Provider<MediaQueue> mediaQueueProvider, Provider<SelectedBundle> selectedBundleProvider,
			Provider<BundleToursAdapterFactory> adapterFactoryProvider,
			Provider<ResourceFactory> resourceFactoryProvider, Provider<TourIndexFactory> tourGraphFactoryProvider) {
		return new BundleInfoNative_MembersInjector(eventBusProvider, mediaQueueProvider, selectedBundleProvider,
				adapterFactoryProvider, resourceFactoryProvider, tourGraphFactoryProvider);
	}

	@Override
	public void injectMembers(BundleInfoNative instance) {
		// A null instance is rejected before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The event bus field belongs to BaseFragment, so its injection is delegated to that
		// class's injector.
		BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
		instance.mediaQueue = mediaQueueProvider.get();
		instance.selectedBundle = selectedBundleProvider.get();
		instance.adapterFactory = adapterFactoryProvider.get();
		instance.resourceFactory = resourceFactoryProvider.get();
		instance.tourGraphFactory = tourGraphFactoryProvider.get();
	}

	/**
	 * Sets just this one field with a single provider call, for callers that inject fields one at
	 * a time.
	 */
	public static void injectMediaQueue(BundleInfoNative instance, Provider<MediaQueue> mediaQueueProvider) {
		instance.mediaQueue = mediaQueueProvider.get();
	}

	public static void injectSelectedBundle(BundleInfoNative instance, Provider<SelectedBundle> selectedBundleProvider) {
		instance.selectedBundle = selectedBundleProvider.get();
	}

	public static void injectAdapterFactory(BundleInfoNative instance,
			Provider<BundleToursAdapterFactory> adapterFactoryProvider) {
		instance.adapterFactory = adapterFactoryProvider.get();
	}

	public static void injectResourceFactory(BundleInfoNative instance,
			Provider<ResourceFactory> resourceFactoryProvider) {
		instance.resourceFactory = resourceFactoryProvider.get();
	}

	public static void injectTourGraphFactory(BundleInfoNative instance,
			Provider<TourIndexFactory> tourGraphFactoryProvider) {
		instance.tourGraphFactory = tourGraphFactoryProvider.get();
	}
}
