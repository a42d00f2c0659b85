/*
 * Creates a new WebshopRestorePurchaseTask on each get() from five providers, then applies the
 * members injector to it. An AsyncTask instance executes only once, so each restore run needs its
 * own instance from get(). The two Provider<String> arguments differ only by position. The shop
 * API URL must come before the app shop id, or the restore URL is built from swapped values, which
 * still compiles.
 */
package hu.belmevo.purchase.webshop;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;

import javax.inject.Provider;

public final class WebshopRestorePurchaseTask_Factory implements Factory<WebshopRestorePurchaseTask> {
  /**
   * True when assertions are off; then none of the six null checks runs, and a null provider only
   * fails once get() calls it.
   */
  private static final boolean $assertionsDisabled = !WebshopRestorePurchaseTask_Factory.class.desiredAssertionStatus();
  private final Provider<Activity> activityProvider;
  private final Provider<String> appShopIdProvider;
  private final MembersInjector<WebshopRestorePurchaseTask> membersInjector;
  private final Provider<String> shopApiUrlProvider;
  private final Provider<RestoreController> restoreControllerProvider;
  private final Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider;

  /**
   * Parameter order matches create() and the order of arguments used in get(), not the order in
   * which the fields are declared.
   */
  public WebshopRestorePurchaseTask_Factory(MembersInjector<WebshopRestorePurchaseTask> membersInjector, Provider<RestoreController> restoreControllerProvider, Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider, Provider<Activity> activityProvider, Provider<String> shopApiUrlProvider, Provider<String> appShopIdProvider) {
    if (!$assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsDisabled && restoreControllerProvider == null) {
      throw new AssertionError();
    }
    this.restoreControllerProvider = restoreControllerProvider;
    if (!$assertionsDisabled && restoreStrategyProvider == null) {
      throw new AssertionError();
    }
    this.restoreStrategyProvider = restoreStrategyProvider;
    if (!$assertionsDisabled && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!$assertionsDisabled && shopApiUrlProvider == null) {
      throw new AssertionError();
    }
    this.shopApiUrlProvider = shopApiUrlProvider;
    if (!$assertionsDisabled && appShopIdProvider == null) {
      throw new AssertionError();
    }
    this.appShopIdProvider = appShopIdProvider;
  }

  @Override
  public WebshopRestorePurchaseTask get() {
    // The task's constructor runs first, so restoreUrl is already fixed when members are injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WebshopRestorePurchaseTask(
            restoreControllerProvider.get(),
            restoreStrategyProvider.get(),
            activityProvider.get(),
            shopApiUrlProvider.get(),
            appShopIdProvider.get()));
  }

  /**
   * Static creation method forwarding its six arguments, in the same order, to the constructor.
   */
  public static Factory<WebshopRestorePurchaseTask> create(MembersInjector<WebshopRestorePurchaseTask> membersInjector, Provider<RestoreController> restoreControllerProvider, Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider, Provider<Activity> activityProvider, Provider<String> shopApiUrlProvider, Provider<String> appShopIdProvider) {
    return new WebshopRestorePurchaseTask_Factory(membersInjector, restoreControllerProvider, restoreStrategyProvider, activityProvider, shopApiUrlProvider, appShopIdProvider);
  }
}
