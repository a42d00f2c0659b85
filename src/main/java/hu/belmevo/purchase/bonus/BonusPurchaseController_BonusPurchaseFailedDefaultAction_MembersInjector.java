/*
 * Fills the two injected fields of BonusPurchaseController.BonusPurchaseFailedDefaultAction from
 * Dagger providers. The providers are stored at construction, and each injection calls get() on
 * them, so the values are whatever the providers yield at that moment.
 */
package hu.belmevo.purchase.bonus;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector implements MembersInjector<BonusPurchaseController.BonusPurchaseFailedDefaultAction> {
  private final Provider<FragmentHelper> helperProvider;
  private final Provider<Condition> internetAvailableProvider;

  public BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector(Provider<FragmentHelper> helperProvider, Provider<Condition> internetAvailableProvider) {
    // These checks run only when assertions are enabled on the JVM.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
  }

  public static MembersInjector<BonusPurchaseController.BonusPurchaseFailedDefaultAction> create(Provider<FragmentHelper> helperProvider, Provider<Condition> internetAvailableProvider) {  
      return new BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector(helperProvider, internetAvailableProvider);
  }

  @Override
  public void injectMembers(BonusPurchaseController.BonusPurchaseFailedDefaultAction instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.helper = helperProvider.get();
    instance.internetAvailable = internetAvailableProvider.get();
  }

  /**
   * Sets a single field without checking the instance, so a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectHelper(BonusPurchaseController.BonusPurchaseFailedDefaultAction instance, Provider<FragmentHelper> helperProvider) {
    instance.helper = helperProvider.get();
  }

  public static void injectInternetAvailable(BonusPurchaseController.BonusPurchaseFailedDefaultAction instance, Provider<Condition> internetAvailableProvider) {
    instance.internetAvailable = internetAvailableProvider.get();
  }
}
