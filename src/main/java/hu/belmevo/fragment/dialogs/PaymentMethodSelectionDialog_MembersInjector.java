/*
 * Dagger members injector for PaymentMethodSelectionDialog. It stores one BundleListener provider
 * and, on each injectMembers call, assigns provider.get() to the dialog's controller field. The
 * qualifier on the field is resolved by whoever builds the provider.
 */
package hu.belmevo.fragment.dialogs;

import com.dordalix.sdk.listener.BundleListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodSelectionDialog_MembersInjector implements MembersInjector<PaymentMethodSelectionDialog> {
  private final Provider<BundleListener> controllerProvider;

  public PaymentMethodSelectionDialog_MembersInjector(Provider<BundleListener> controllerProvider) {  
    // Only enforced with assertions enabled.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<PaymentMethodSelectionDialog> create(Provider<BundleListener> controllerProvider) {
      return new PaymentMethodSelectionDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(PaymentMethodSelectionDialog instance) {
    // Null targets throw before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Static form with an explicit provider and no null check.
   */
  public static void injectController(PaymentMethodSelectionDialog instance, Provider<BundleListener> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
