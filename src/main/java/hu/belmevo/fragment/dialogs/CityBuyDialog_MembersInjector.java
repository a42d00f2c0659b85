/*
 * Sets CityBuyDialog's PurchaseCallback field from a Provider stored at construction; each
 * injection calls get again, so instance sharing is up to the provider.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import hu.belmevo.purchase.PurchaseCallback;

import javax.inject.Provider;

public final class CityBuyDialog_MembersInjector implements MembersInjector<CityBuyDialog> {
	private final Provider<PurchaseCallback> listenerProvider;

	public CityBuyDialog_MembersInjector(Provider<PurchaseCallback> listenerProvider) {
      // Enforced only with assertions enabled; a null provider otherwise surfaces as a
      // NullPointerException on injection.
      assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
	}

	public static MembersInjector<CityBuyDialog> create(Provider<PurchaseCallback> listenerProvider) {
		return new CityBuyDialog_MembersInjector(listenerProvider);
	}

	@Override
	public void injectMembers(CityBuyDialog instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.listener = listenerProvider.get();
	}

	/**
	 * Static single-field setter without the null check on instance.
	 */
	public static void injectListener(CityBuyDialog instance, Provider<PurchaseCallback> listenerProvider) {
		instance.listener = listenerProvider.get();
	}
}
