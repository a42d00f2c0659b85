/*
 * Sets the dialog's PurchaseCallback field from a Provider held for the injector's lifetime,
 * asking the provider afresh on every injection.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import hu.belmevo.purchase.PurchaseCallback;

import javax.inject.Provider;

public final class BuyDialog_MembersInjector implements MembersInjector<BuyDialog> {
	private final Provider<PurchaseCallback> listenerProvider;

	public BuyDialog_MembersInjector(Provider<PurchaseCallback> listenerProvider) {
      // Checked only when assertions are enabled; otherwise a null provider fails later, inside
      // injectMembers.
      assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
	}

	public static MembersInjector<BuyDialog> create(Provider<PurchaseCallback> listenerProvider) {
		return new BuyDialog_MembersInjector(listenerProvider);
	}

	@Override
	public void injectMembers(BuyDialog instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.listener = listenerProvider.get();
	}

	/**
	 * Single-field variant that skips the null check injectMembers performs on instance.
	 */
	public static void injectListener(BuyDialog instance, Provider<PurchaseCallback> listenerProvider) {
		instance.listener = listenerProvider.get();
	}
}
