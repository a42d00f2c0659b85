/*
 * Fills the injected fields of CityInfoNative after the fragment is constructed. injectMembers
 * first injects the event bus through the base fragment's injector. It then sets the adapter
 * provider itself, along with the resolved navigator and ticket-hiding condition. The adapter is
 * handed over as a Provider, so the fragment decides when to build it.
 */
package com.dordalix.sdk.city.details;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CityInfoNative_MembersInjector implements MembersInjector<CityInfoNative> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BundleByTagSimpleAdapter> adapterProvider;
  private final Provider<CityInfoNative.CityInfoNavigator> controllerProvider;
  private final Provider<Condition> shouldHideTicketsProvider;

  public CityInfoNative_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<BundleByTagSimpleAdapter> adapterProvider,
      Provider<CityInfoNative.CityInfoNavigator> controllerProvider,
      Provider<Condition> shouldHideTicketsProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert shouldHideTicketsProvider != null;
    this.shouldHideTicketsProvider = shouldHideTicketsProvider;
  }

  public static MembersInjector<CityInfoNative> create(
      Provider<EventBus> eventBusProvider,
      Provider<BundleByTagSimpleAdapter> adapterProvider,
      Provider<CityInfoNative.CityInfoNavigator> controllerProvider,
      Provider<Condition> shouldHideTicketsProvider) {
    return new CityInfoNative_MembersInjector(
        eventBusProvider, adapterProvider, controllerProvider, shouldHideTicketsProvider);
  }

  @Override
  public void injectMembers(CityInfoNative instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Stored as the provider rather than a value; CityInfoNative calls get() once, in
    // onCreateView.
    instance.adapterProvider = adapterProvider;
    // Resolved now, so the navigator and the condition stay fixed for this instance.
    instance.controller = controllerProvider.get();
    instance.shouldHideTickets = shouldHideTicketsProvider.get();
  }

  /**
   * Each static method sets just one field and leaves the others, including the event bus,
   * untouched.
   */
  public static void injectAdapterProvider(
      CityInfoNative instance, Provider<BundleByTagSimpleAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectController(
      CityInfoNative instance, Provider<CityInfoNative.CityInfoNavigator> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectShouldHideTickets(
      CityInfoNative instance, Provider<Condition> shouldHideTicketsProvider) {
    instance.shouldHideTickets = shouldHideTicketsProvider.get();
  }
}
