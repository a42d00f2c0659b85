/*
 * Fills the dialog's event bus field from a Provider captured once at construction. Each
 * injectMembers call asks the provider for an instance, so whether dialogs share one bus depends
 * on the provider.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AllowDataRoamingDialog_MembersInjector implements MembersInjector<AllowDataRoamingDialog> {
	private final Provider<EventBus> eventBusProvider;

	public AllowDataRoamingDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
      // The assert only runs with assertions enabled; otherwise a null provider is stored and
      // fails at the first get.
      assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
	}

	public static MembersInjector<AllowDataRoamingDialog> create(Provider<EventBus> eventBusProvider) {
		return new AllowDataRoamingDialog_MembersInjector(eventBusProvider);
	}

	@Override
	public void injectMembers(AllowDataRoamingDialog instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.eventBus = eventBusProvider.get();
	}

	/**
	 * Unlike injectMembers, this does not check instance for null before writing the field.
	 */
	public static void injectEventBus(AllowDataRoamingDialog instance, Provider<EventBus> eventBusProvider) {
		instance.eventBus = eventBusProvider.get();
	}
}
