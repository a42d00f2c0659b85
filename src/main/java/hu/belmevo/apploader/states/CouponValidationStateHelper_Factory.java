/*
 * Supplies CouponValidationStateHelper instances to Dagger from seven providers. get() pulls one
 * value from each provider on every call and passes them positionally to the injected constructor,
 * so whether helpers share dependencies is decided by the providers' scoping. Each new helper also
 * runs the constructor's removal of the shared dialog fragment, so every get() has that side
 * effect. create is a static shortcut returning a new factory over the same providers.
 */
package hu.belmevo.apploader.states;

import android.content.Context;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;

import hu.belmevo.coupon.CouponValidationController;
import hu.belmevo.util.ActivityQueue;

import javax.inject.Provider;

public final class CouponValidationStateHelper_Factory implements Factory<CouponValidationStateHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<TourStore> tourStoreProvider;
  private final Provider<ActivityQueue> preferencesProvider;
  private final Provider<CouponValidationController> couponControllerProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  /**
   * Backs the PRIMARY_BUNDLE named string; a null or empty value makes the helper open coupon
   * bundles.
   */
  private final Provider<String> primaryBundleIdProvider;


  public CouponValidationStateHelper_Factory(
      Provider<Context> contextProvider, 
      Provider<BundleDao> bundleDaoProvider, 
      Provider<TourStore> tourStoreProvider, 
      Provider<ActivityQueue> preferencesProvider, 
      Provider<CouponValidationController> couponControllerProvider, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<String> primaryBundleIdProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert couponControllerProvider != null;
    this.couponControllerProvider = couponControllerProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert primaryBundleIdProvider != null;
    this.primaryBundleIdProvider = primaryBundleIdProvider;
  }

  @Override
  public CouponValidationStateHelper get() {
    // Order must match the constructor: the tour store goes to tourRepository and the primary
    // bundle id comes last.
    return new CouponValidationStateHelper(contextProvider.get(), bundleDaoProvider.get(), tourStoreProvider.get(), preferencesProvider.get(), couponControllerProvider.get(), fragmentHelperProvider.get(), primaryBundleIdProvider.get());
  }

  public static Factory<CouponValidationStateHelper> create(
      Provider<Context> contextProvider, 
      Provider<BundleDao> bundleDaoProvider, 
      Provider<TourStore> tourStoreProvider, 
      Provider<ActivityQueue> preferencesProvider, 
      Provider<CouponValidationController> couponControllerProvider, 
      Provider<FragmentHelper> fragmentHelperProvider, 
      Provider<String> primaryBundleIdProvider) {  
    return new CouponValidationStateHelper_Factory(contextProvider, bundleDaoProvider, tourStoreProvider, preferencesProvider, couponControllerProvider, fragmentHelperProvider, primaryBundleIdProvider);
  }
}
