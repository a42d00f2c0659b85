/*
 * Sets ExitDialog's event bus field from a Provider held at construction, asking it afresh on each
 * injection.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ExitDialog_MembersInjector implements MembersInjector<ExitDialog> {
	private final Provider<EventBus> eventbusProvider;

	public ExitDialog_MembersInjector(Provider<EventBus> eventbusProvider) {
      // Checked only with assertions enabled; otherwise a null provider fails at injection time.
      assert eventbusProvider != null;
    this.eventbusProvider = eventbusProvider;
	}

	public static MembersInjector<ExitDialog> create(Provider<EventBus> eventbusProvider) {
		return new ExitDialog_MembersInjector(eventbusProvider);
	}

	@Override
	public void injectMembers(ExitDialog instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.eventbus = eventbusProvider.get();
	}

	/**
	 * Static setter without the null check on instance.
	 */
	public static void injectEventbus(ExitDialog instance, Provider<EventBus> eventbusProvider) {
		instance.eventbus = eventbusProvider.get();
	}
}
