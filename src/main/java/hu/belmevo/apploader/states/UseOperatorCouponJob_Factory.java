/*
 * Supplies UseOperatorCouponJob instances to Dagger, building a new job from fresh provider values
 * on every get(); create returns a new factory over the same three providers.
 */
package hu.belmevo.apploader.states;

import com.dordalix.sdk.network.InternetAvailable;

import dagger.internal.Factory;

import hu.belmevo.controller.CampaignController;

import javax.inject.Provider;

public final class UseOperatorCouponJob_Factory implements Factory<UseOperatorCouponJob> {
  private final Provider<CampaignController> campaignControllerProvider;
  private final Provider<InternetAvailable> internetAvailableProvider;
  /**
   * Boxed Boolean for IS_LITE; it is unboxed into the constructor's boolean, so a null from the
   * provider throws NullPointerException at get().
   */
  private final Provider<Boolean> liteProvider;


  public UseOperatorCouponJob_Factory(
      Provider<CampaignController> campaignControllerProvider, 
      Provider<InternetAvailable> internetAvailableProvider, 
      Provider<Boolean> liteProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert campaignControllerProvider != null;
    this.campaignControllerProvider = campaignControllerProvider;
    assert internetAvailableProvider != null;
    this.internetAvailableProvider = internetAvailableProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
  }

  @Override
  public UseOperatorCouponJob get() {
    return new UseOperatorCouponJob(campaignControllerProvider.get(), internetAvailableProvider.get(), liteProvider.get());
  }

  public static Factory<UseOperatorCouponJob> create(
      Provider<CampaignController> campaignControllerProvider, 
      Provider<InternetAvailable> internetAvailableProvider, 
      Provider<Boolean> liteProvider) {  
    return new UseOperatorCouponJob_Factory(campaignControllerProvider, internetAvailableProvider, liteProvider);
  }
}
