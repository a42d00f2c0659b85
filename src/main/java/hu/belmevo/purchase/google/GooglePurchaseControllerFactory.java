/*
 * Dagger factory that builds a GooglePurchaseController by handing work to GooglePurchaseModule.
 * The constructor, or the static create that calls it, stores the module and twelve providers.
 * get() then forwards to provideGooglePurchaseController, which takes one value from each provider
 * and passes them to the module's provide method in a fixed order. No instance is kept between
 * calls, so every get() asks the module for a controller again. The providers are read only at
 * get() time, never at construction.
 */
package hu.belmevo.purchase.google;

import android.app.Activity;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.media.MediaQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.dao.PurchaseDao;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GooglePurchaseControllerFactory implements Factory<GooglePurchaseController> {
  /**
   * Set to true once in the static initializer, so every !assertionsDisabled guard in the
   * constructor evaluates false and none of the null checks can throw.
   */
  private static final boolean assertionsDisabled;
  private final GooglePurchaseModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<SettingsStore> sdkProvider;
  /**
   * The two EventBus providers share one type and are told apart only by their position in the
   * module call, so swapping them at a call site compiles but crosses the buses.
   */
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<de.greenrobot.event.EventBus> backgroundEventBusProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<BundleOwnershipUpdateStrategy> ownershipUpdateStrategyProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<PurchaseDao> purchaseDaoProvider;
  private final Provider<PurchaseReporter> purchaseReporterProvider;
  /**
   * This single provider supplies both Executor arguments passed in
   * provideGooglePurchaseController.
   */
  private final Provider<Executor> executorProvider;
  private final Provider<IabHelperProxy> iabHelperProvider;
  private final Provider<MediaQueue> mediaHelperProvider;

  public GooglePurchaseControllerFactory(GooglePurchaseModule module, Provider<Activity> activityProvider, Provider<SettingsStore> sdkProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<de.greenrobot.event.EventBus> backgroundEventBusProvider, Provider<BundleDao> bundleDaoProvider, Provider<BundleOwnershipUpdateStrategy> ownershipUpdateStrategyProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<PurchaseDao> purchaseDaoProvider, Provider<PurchaseReporter> purchaseReporterProvider, Provider<Executor> executorProvider, Provider<IabHelperProxy> iabHelperProvider, Provider<MediaQueue> mediaHelperProvider) {
    // Each nested if checks one argument and assigns it in the else branch. Because
    // assertionsDisabled is true, the else branch always runs, so a null argument is stored
    // unchanged. It surfaces only as a NullPointerException when provideGooglePurchaseController
    // calls get() on it or on the module.
    if(!assertionsDisabled && module == null) {
      throw new AssertionError();
    } else {
      this.module = module;
      if(!assertionsDisabled && activityProvider == null) {
        throw new AssertionError();
      } else {
        this.activityProvider = activityProvider;
        if(!assertionsDisabled && sdkProvider == null) {
          throw new AssertionError();
        } else {
          this.sdkProvider = sdkProvider;
          if(!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
          } else {
            this.eventBusProvider = eventBusProvider;
            if(!assertionsDisabled && backgroundEventBusProvider == null) {
              throw new AssertionError();
            } else {
              this.backgroundEventBusProvider = backgroundEventBusProvider;
              if(!assertionsDisabled && bundleDaoProvider == null) {
                throw new AssertionError();
              } else {
                this.bundleDaoProvider = bundleDaoProvider;
                if(!assertionsDisabled && ownershipUpdateStrategyProvider == null) {
                  throw new AssertionError();
                } else {
                  this.ownershipUpdateStrategyProvider = ownershipUpdateStrategyProvider;
                  if(!assertionsDisabled && fragmentHelperProvider == null) {
                    throw new AssertionError();
                  } else {
                    this.fragmentHelperProvider = fragmentHelperProvider;
                    if(!assertionsDisabled && purchaseDaoProvider == null) {
                      throw new AssertionError();
                    } else {
                      this.purchaseDaoProvider = purchaseDaoProvider;
                      if(!assertionsDisabled && purchaseReporterProvider == null) {
                        throw new AssertionError();
                      } else {
                        this.purchaseReporterProvider = purchaseReporterProvider;
                        if(!assertionsDisabled && executorProvider == null) {
                          throw new AssertionError();
                        } else {
                          this.executorProvider = executorProvider;
                          if(!assertionsDisabled && iabHelperProvider == null) {
                            throw new AssertionError();
                          } else {
                            this.iabHelperProvider = iabHelperProvider;
                            if(!assertionsDisabled && mediaHelperProvider == null) {
                              throw new AssertionError();
                            } else {
                              this.mediaHelperProvider = mediaHelperProvider;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public GooglePurchaseController get() {
    // Delegates to the public provide method, so callers that hold only the Factory interface and
    // callers that hold this class get the same behaviour.
    return this.provideGooglePurchaseController();
  }

  public GooglePurchaseController provideGooglePurchaseController() {
    // Arguments are fetched in the order the module method declares them. executorProvider is
    // queried twice to fill two adjacent Executor parameters, so whether both get one instance
    // depends on how that provider is bound. If the module returns null, checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(this.module.provideGooglePurchaseController(this.activityProvider.get(), this.sdkProvider.get(), this.eventBusProvider.get(), this.backgroundEventBusProvider.get(), this.bundleDaoProvider.get(), this.ownershipUpdateStrategyProvider.get(), this.fragmentHelperProvider.get(), this.purchaseDaoProvider.get(), this.purchaseReporterProvider.get(), this.executorProvider.get(), this.executorProvider.get(), this.iabHelperProvider.get(), this.mediaHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GooglePurchaseController> create(GooglePurchaseModule module, Provider<Activity> activityProvider, Provider<SettingsStore> sdkProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<de.greenrobot.event.EventBus> backgroundEventBusProvider, Provider<BundleDao> bundleDaoProvider, Provider<BundleOwnershipUpdateStrategy> ownershipUpdateStrategyProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<PurchaseDao> purchaseDaoProvider, Provider<PurchaseReporter> purchaseReporterProvider, Provider<Executor> executorProvider, Provider<IabHelperProxy> iabHelperProvider, Provider<MediaQueue> mediaHelperProvider) {
    // Static entry point that only forwards to the constructor and adds no checks or caching of
    // its own.
    return new GooglePurchaseControllerFactory(module, activityProvider, sdkProvider, eventBusProvider, backgroundEventBusProvider, bundleDaoProvider, ownershipUpdateStrategyProvider, fragmentHelperProvider, purchaseDaoProvider, purchaseReporterProvider, executorProvider, iabHelperProvider, mediaHelperProvider);
  }

  static {
    // Fixed at true regardless of the JVM's -ea setting, which is what turns off every constructor
    // guard in this class.
    assertionsDisabled = true;
  }
}
